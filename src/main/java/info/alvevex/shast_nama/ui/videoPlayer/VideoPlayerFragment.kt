/*
 * Plays a single media item, taken from navigation arguments, in a custom ExoPlayer-based view
 * reached through view binding. When the view is created, it applies the view model's default
 * quality if the item offers it, then starts playback and forwards quality changes to the view
 * model. It seeks to a saved position whenever the view model's LiveData emits. Playback pauses in
 * onPause. In onDestroy it stores the current position under the item id before releasing the
 * player.
 */
package info.alvevex.shast_nama.ui.videoPlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.google.android.exoplayer2.Player

import dagger.hilt.android.AndroidEntryPoint

import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.databinding.VideoPlayerFragmentBinding

@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment(), Player.EventListener {

    private var _binding: VideoPlayerFragmentBinding? = null
    private val viewModel: VideoPlayerViewModel by viewModels()
    private val args: VideoPlayerFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = VideoPlayerFragmentBinding.inflate(inflater, container, false)
        return _binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mediaInfo = args.mediaInfo.mapToMediaInfo()
        val defaultQuality = viewModel.defaultQuality
        // The stored default is applied only when it is one of the item's quality keys; otherwise
        // currentQuality keeps the value from mapToMediaInfo.
        if (defaultQuality != null && mediaInfo.mediaQualities.keys.contains(defaultQuality)) {
            mediaInfo.currentQuality = defaultQuality
        }
        _binding?.myExoPlayer?.typeface = resources.getFont(R.font.iran_sans_mobile_light)
        // The listener and the media item are set before start().
        _binding?.myExoPlayer?.listener = this
        _binding?.myExoPlayer?.addMediaItem(mediaInfo)
        _binding?.myExoPlayer?.start()
        _binding?.myExoPlayer?.qualityChangingCallback = { qualityItem: String ->
            viewModel.qualityChanged(qualityItem)
        }

        // Observed with viewLifecycleOwner, so every emission seeks the player, but only while the
        // view exists.
        viewModel.getCurrentPosition(args.mediaInfo.itemId)
            .observe(viewLifecycleOwner) { currentPosition ->
                _binding?.myExoPlayer?.seekTo(currentPosition)
            }

        // skip intro button for movies
        if ((!args.mediaInfo.isSeries || args.mediaInfo.seriesOptions == null) && args.mediaInfo.movieOptions != null) {
            // Reached when the item is not a series, or has no series options, and does have movie
            // options.
            _binding?.myExoPlayer?.setSkipButton(getString(R.string.skip_intro), 1000L)
        }
    }

    override fun onPause() {
        super.onPause()
        _binding?.myExoPlayer?.pause()
    }

    override fun onDestroy() {

        val itemId = args.mediaInfo.itemId
        // This is null when the binding is null, and it is passed to the view model unchanged.
        val currentPosition = _binding?.myExoPlayer?.currentPosition
        // The position is read and saved before release(), which comes next.
        viewModel.insertCurrentPositionToDb(itemId, currentPosition)
        _binding?.myExoPlayer?.release()
        super.onDestroy()
    }

}
