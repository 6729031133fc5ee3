package ir.galraren.myExoplayerlib

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.MimeTypes

import info.alvevex.shast_nama.databinding.FragmentExoPlayerBinding
import info.alvevex.shast_nama.utils.DownloadHelper
import info.alvevex.shast_nama.utils.FileHelper

import ir.galraren.myExoplayerlib.util.MyAdapter
import ir.galraren.myExoplayerlib.util.MyViewHolder

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A player view: the SimpleExoPlayer shown in fragment_exo_player's PlayerView, with its quality,
 * subtitle and audio lists, the subtitle download and the menu that shows the control panel.
 */
class MyExoPlayerManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FragmentExoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    private val trackSelector = DefaultTrackSelector(context)
    val player: SimpleExoPlayer =
        SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
    private val scope = MainScope()

    var mediaInfo: MediaInfo? = null
        private set

    // Once downloaded, the subtitle files take the place of the media's subtitle links.
    private val downloadedSubtitles = LinkedHashMap<String, String>()

    // Until the player has been ready for the current media item (without a decoder it never
    // is), the position is the one last asked for, by seekTo or kept across a reload.
    private var readyForItem = false
    private var requestedPosition = 0L

    var skipButton: Button? = null
        private set

    var typeface: Typeface? = null
        set(value) {
            field = value
            binding.videoSelection.typeface = value
            binding.subtitleSelection.typeface = value
            binding.audioSelection.typeface = value
            binding.subtitleCinemaDownload.typeface = value
            skipButton?.typeface = value
        }

    var listener: Player.EventListener? = null
        set(value) {
            field?.let { player.removeListener(it) }
            field = value
            value?.let { player.addListener(it) }
        }

    /**
     * Called with the quality name after the user switches quality.
     */
    var qualityChangingCallback: ((String) -> Unit)? = null

    val currentPosition: Long
        get() = if (readyForItem) player.currentPosition else requestedPosition

    private val stateListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY) {
                readyForItem = true
            }
        }
    }

    init {
        binding.player.player = player
        player.addListener(stateListener)
        binding.videoSelection.setOnClickListener { showQualities() }
        binding.subtitleSelection.setOnClickListener { showSubtitles() }
        binding.audioSelection.setOnClickListener { showAudioTracks() }
        binding.subtitleCinemaDownload.setOnClickListener { downloadSubtitles() }
        binding.menuButton.setOnClickListener {
            binding.controllPanel.visibility =
                if (binding.controllPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * The manager plays one media: this replaces any earlier one, at its current quality.
     */
    fun addMediaItem(mediaInfo: MediaInfo) {
        this.mediaInfo = mediaInfo
        downloadedSubtitles.clear()
        setMediaItem(0L)
    }

    fun start() {
        player.prepare()
        player.play()
    }

    fun seekTo(positionMs: Long) {
        requestedPosition = positionMs
        player.seekTo(positionMs)
    }

    /**
     * Shows a button labelled text over the player; each click skips playback ms milliseconds
     * forward.
     */
    fun setSkipButton(text: String, ms: Long) {
        val button = skipButton ?: Button(context).also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
            skipButton = it
        }
        button.text = text
        button.typeface = typeface
        button.setOnClickListener { seekTo(currentPosition + ms) }
        button.visibility = View.VISIBLE
    }

    fun pause() {
        player.pause()
    }

    fun release() {
        scope.cancel()
        binding.player.player = null
        player.release()
    }

    private fun subtitles(): Map<String, String> =
        if (downloadedSubtitles.isEmpty()) mediaInfo?.subtitles.orEmpty() else downloadedSubtitles

    private fun setMediaItem(positionMs: Long) {
        val info = mediaInfo ?: return
        val mediaItem = MediaItem.Builder()
            .setUri(info.currentQualityUrl)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(info.title).build())
            .setSubtitles(subtitles().map { (name, link) ->
                val mimeType =
                    if (link.endsWith(".vtt", true)) MimeTypes.TEXT_VTT else MimeTypes.APPLICATION_SUBRIP
                MediaItem.Subtitle(Uri.parse(link), mimeType, name, 0, 0, name)
            })
            .build()
        readyForItem = false
        requestedPosition = positionMs
        player.setMediaItem(mediaItem, positionMs)
    }

    /**
     * Rebuilds the media item at the current position, e.g. after a quality change.
     */
    private fun reload() {
        setMediaItem(currentPosition)
        player.prepare()
    }

    private fun showList(title: CharSequence, names: List<String>, onChosen: (Int) -> Unit) {
        val adapter = MyAdapter(context, android.R.layout.simple_list_item_1, TextHolder::class.java, names)
        adapter.setObjects(typeface)
        AlertDialog.Builder(context)
            .setTitle(title)
            .setAdapter(adapter) { _, which -> onChosen(which) }
            .show()
    }

    private fun showQualities() {
        val info = mediaInfo ?: return
        val names = info.mediaQualities.keys.toList()
        showList(binding.videoSelection.text, names) { which ->
            info.currentQuality = names[which]
            reload()
            qualityChangingCallback?.invoke(names[which])
        }
    }

    /**
     * A chosen subtitle becomes the preferred text language; its track carries the name as
     * language and label.
     */
    private fun showSubtitles() {
        val names = subtitles().keys.toList()
        showList(binding.subtitleSelection.text, names) { which ->
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setPreferredTextLanguage(names[which])
            )
        }
    }

    private fun showAudioTracks() {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val renderer = (0 until mappedTrackInfo.rendererCount)
            .firstOrNull { mappedTrackInfo.getRendererType(it) == C.TRACK_TYPE_AUDIO } ?: return
        val trackGroups = mappedTrackInfo.getTrackGroups(renderer)
        val names = (0 until trackGroups.length).map { index ->
            val format = trackGroups.get(index).getFormat(0)
            format.label ?: format.language ?: (index + 1).toString()
        }
        showList(binding.audioSelection.text, names) { which ->
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setSelectionOverride(
                    renderer, trackGroups, DefaultTrackSelector.SelectionOverride(which, 0)
                )
            )
        }
    }

    /**
     * Downloads the media's subtitle links as 0.srt, 1.srt, ... and offers them in place of the
     * links. A link that failed leaves an empty or no file and is left out.
     */
    private fun downloadSubtitles() {
        val subtitles = mediaInfo?.subtitles ?: return
        val names = subtitles.keys.toList()
        val links = subtitles.values.toList()
        scope.launch {
            withContext(Dispatchers.IO) { DownloadHelper.start30namaDownload(links) }
            downloadedSubtitles.clear()
            names.forEachIndexed { index, name ->
                val file = File(FileHelper.getDownloadedCinemaSubtitlePath() + index + ".srt")
                if (file.length() > 0) {
                    downloadedSubtitles[name] = Uri.fromFile(file).toString()
                }
            }
            if (downloadedSubtitles.isNotEmpty()) {
                reload()
                showSubtitles()
            }
        }
    }

    /**
     * A row of android.R.layout.simple_list_item_1 showing one name, in the typeface passed
     * through MyAdapter.setObjects.
     */
    class TextHolder(context: Context, view: View, adapter: ArrayAdapter<String>) :
        MyViewHolder<String>(context, view, adapter) {

        override fun fill(item: String, position: Int) {
            val textView = view as TextView
            textView.text = item
            (objects?.firstOrNull() as? Typeface)?.let { textView.typeface = it }
        }
    }
}
