/*
 * Builds a Leanback guided-step screen for one show from the navigation args. The guidance panel
 * shows the titles, the description with its HTML stripped, and the cover bitmap. Each season
 * becomes a drop-down action holding one sub-action per episode. Each episode's description is
 * filled from the watched duration stored in the injected Room database. Clicking an episode reads
 * the item back from the sub-action's intent and navigates to the video player.
 */
package info.alvevex.shast_nama.ui.seriesSelect

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Html
import android.text.format.DateUtils
import androidx.fragment.app.viewModels
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.db.AppDatabase
import info.alvevex.shast_nama.data.models.StreamSeriesItemResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class SeriesSelectFragment : Hilt_SeriesSelectFragment() {

    /**
     * Hilt injects this before the fragment's lifecycle callbacks run; onCreateActions uses it to
     * look up stream logs.
     */
    @Inject
    lateinit var appDatabase: AppDatabase

    private val viewModel: SeriesSelectViewModel by viewModels()
    private val args: SeriesSelectFragmentArgs by navArgs()
    /**
     * Every season drop-down shares id 2 and every episode shares id 20, so click handling tells
     * episodes apart by their intent extra, not by id.
     */
    private val ACTION_SEASON_SELECT = 2L
    internal val ACTION_EPISODE_SELECT = 20L

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // Html.fromHtml(...).toString() turns the HTML description into plain text for the panel.
        return GuidanceStylist.Guidance(
            args.streamInfo.englishTitle,
            Html.fromHtml(args.streamInfo.desc).toString(),
            args.streamInfo.title,
            BitmapDrawable(resources, args.coverImage)
        )
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        // A null seriesList adds no season actions; each inner list holds the episodes of one
        // season.
        args.streamInfo.seriesList?.forEachIndexed { index, streamSeriesItemResponses ->
            val episodeActions = mutableListOf<GuidedAction>()
            // The coroutine suspends on each database read, so episodeActions is handed to the
            // drop-down below before its entries are added.
            lifecycleScope.launch(Dispatchers.Main) {
                streamSeriesItemResponses.forEach { item ->
                    val payload = Intent()

                    payload.putExtra("data", item)

                    // The read runs on the IO dispatcher and resumes on Main; the result is null
                    // when no log row exists for this series id.
                    val watchedMs = withContext(Dispatchers.IO) {
                        appDatabase.streamLogDao()
                            .loadById(item.seriesData.seriesId.toLong())?.duration
                    }

                    // Watched duration is in milliseconds; only show it past one minute
                    val desc = if (watchedMs != null && watchedMs > DateUtils.MINUTE_IN_MILLIS) {
                        // For example, 150000 ms integer-divides by 60000 to give "2"; exactly
                        // 60000 fails the greater-than test and leaves the description empty.
                        getString(
                            R.string.x_min_is_watched,
                            "${watchedMs.div(DateUtils.MINUTE_IN_MILLIS)}"
                        )
                    } else ""

                    addAction(
                        episodeActions,
                        ACTION_EPISODE_SELECT,
                        item.seriesData.seriesTitle,
                        desc,
                        payload
                    )
                }
            }

            // The label number is 1-based, so index 0 becomes season 1.
            addDropDownAction(
                actions,
                ACTION_SEASON_SELECT,
                "فصل ${index + 1}",
                "",
                episodeActions
            )
        }
    }

    override fun onCreateButtonActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        // Delegates unchanged to the base class.
        super.onCreateButtonActions(actions, savedInstanceState)
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        super.onGuidedActionClicked(action)
    }

    override fun onGuidedActionEditedAndProceed(action: GuidedAction?): Long {
        return super.onGuidedActionEditedAndProceed(action)
    }

    override fun onSubGuidedActionClicked(action: GuidedAction?): Boolean {
        // A sub-action with no intent, or no "data" extra, skips navigation and only reaches the
        // super call.
        action?.intent?.let {
            if (it.hasExtra("data")) {
                // The !! throws if the extra is present but does not read back as a
                // StreamSeriesItemResponse.
                val data = it.getParcelableExtra<StreamSeriesItemResponse>("data")!!

                // The show-level title and images are passed with nulls replaced by empty strings.
                findNavController()
                    .navigate(
                        SeriesSelectFragmentDirections.actionSeriesSelectFragmentToVideoPlayerFragment(
                            data.convertToAppMediaInfo(
                                args.streamInfo.englishTitle.orEmpty(),
                                args.streamInfo.image.orEmpty(),
                                args.streamInfo.coverImage.orEmpty()
                            ),
                        )
                    )
            }
        }

        // The super result is returned whether or not navigation happened.
        return super.onSubGuidedActionClicked(action)
    }
}
