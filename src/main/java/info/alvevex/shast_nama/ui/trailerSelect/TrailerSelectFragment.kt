/*
 * Shows a Leanback guided-step screen that lists the trailers passed in through navigation
 * arguments. The guidance panel uses the argument title, the description with its HTML removed,
 * and the cover image. Each trailer becomes an action whose Intent carries the Trailer parcelable
 * under the "data" key. Clicking such an action builds an AppMediaInfo with one quality entry and
 * navigates to the video player. The button-action, edit and sub-action overrides only pass
 * through to the base class.
 */
package info.alvevex.shast_nama.ui.trailerSelect

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Html

import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import info.alvevex.shast_nama.data.models.AppMediaInfo
import info.alvevex.shast_nama.data.models.Trailer
import info.alvevex.shast_nama.ui.base.BaseGuidedStepFragment

class TrailerSelectFragment : BaseGuidedStepFragment() {

    private val args: TrailerSelectFragmentArgs by navArgs()

    private val ACTION_SERIES_SELECT = 2L
    /**
     * Every trailer action gets this same id, so onGuidedActionClicked identifies the trailer from
     * the Intent extra, not from the id.
     */
    private val ACTION_TRAILER_SELECT = 20L

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // Html.fromHtml followed by toString drops the markup and keeps the plain text; the
        // breadcrumb is left empty.
        return GuidanceStylist.Guidance(
            args.title,
            Html.fromHtml(args.description).toString(),
            "",
            BitmapDrawable(resources, args.coverImage)
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        args.trailerList.forEach { trailer ->
            val intent = Intent()
            // The "data" extra is what onGuidedActionClicked checks for, so actions without it are
            // ignored on click.
            intent.putExtra("data", trailer)
            addAction(actions, ACTION_TRAILER_SELECT, trailer.title, "", intent)
        }
    }


    override fun onCreateButtonActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        super.onCreateButtonActions(actions, savedInstanceState)
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        super.onGuidedActionClicked(action)
        if (action?.intent?.hasExtra("data") == true) {
            val trailer = action.intent?.getParcelableExtra<Trailer>("data")!!

            val mediaInfo = AppMediaInfo()
            mediaInfo.title = args.title
            mediaInfo.description = trailer.title
            mediaInfo.mediaQualities = mutableMapOf(trailer.quality to trailer.ip.replace("linkStream","http"))
            // Trailers are marked as not live before being handed to the player destination.
            mediaInfo.isLive = false
            val directions = TrailerSelectFragmentDirections.actionTrailerSelectFragmentToVideoPlayerFragment(mediaInfo)
            findNavController().navigate(directions)
        }
    }

    override fun onGuidedActionEditedAndProceed(action: GuidedAction?): Long {
        return super.onGuidedActionEditedAndProceed(action)
    }

    override fun onSubGuidedActionClicked(action: GuidedAction?): Boolean {
        return super.onSubGuidedActionClicked(action)
    }

}
