/*
 * Robolectric tests of playback reached from the detail screen, with every test logged in by
 * setUp. clickOnDetail starts the app, navigates straight from MainFragment to the detail of an
 * id, waits until the overview row offers the wanted action, then clicks it. player finds the
 * MyExoPlayerManager of VideoPlayerFragment, and the uri and subtitleUris helpers read its current
 * media item. streamLogs reaches the app's stored positions through a database opened for the
 * call. Expected addresses follow StubServer's paths: /stream/{id}/{quality}.mp4,
 * /trailer/{id}/{n}.mp4 and /sub/{id}/{lang}.srt.
 */
package info.alvevex.shast_nama.ui.videoPlayer

import android.app.AlertDialog
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.edit
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.SparseArrayObjectAdapter
import androidx.navigation.fragment.findNavController
import info.alvevex.shast_nama.AppSupport
import info.alvevex.shast_nama.ServerRule
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.db.StreamLog
import info.alvevex.shast_nama.data.db.StreamLogDao
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.di.AppModule
import info.alvevex.shast_nama.stubs.StubServer
import info.alvevex.shast_nama.ui.base.MainActivity
import info.alvevex.shast_nama.ui.detail.DetailFragment
import info.alvevex.shast_nama.ui.main.MainFragment
import info.alvevex.shast_nama.ui.main.MainFragmentDirections
import info.alvevex.shast_nama.ui.seriesSelect.SeriesSelectFragment
import info.alvevex.shast_nama.ui.trailerSelect.TrailerSelectFragment
import info.alvevex.shast_nama.utils.DownloadHelper
import info.alvevex.shast_nama.utils.FileHelper
import ir.galraren.myExoplayerlib.MyExoPlayerManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Trailers, Watch and Episodes from the detail screen, the player's controls and the subtitle downloads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlaybackTest {

    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server
    /**
     * Set by each clickOnDetail call; player() and the waits read the latest activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = AppSupport.logIn(server)

    private fun url(path: String) = "http://${server.address}$path"

    /**
     * Starts the app, opens the detail of [id] and clicks its action [actionId] as leanback does:
     * once the poster shows, or with [poster] false while it still loads.
     */
    private fun clickOnDetail(id: Long, actionId: Int, poster: Boolean = true) {
        // A fresh activity on every call, so a second call in one test starts over from the main
        // screen.
        activity = AppSupport.startTv().get()
        AppSupport.waitFor<MainFragment>(activity).findNavController()
            .navigate(MainFragmentDirections.actionMainFragmentToDetailFragment(id))
        if (!poster) AppSupport.showHoldingImages(activity)
        val detail = AppSupport.waitFor<DetailFragment>(activity)
        // Assigned inside the wait, so the click below uses the adapter seen at the last check.
        lateinit var actions: SparseArrayObjectAdapter
        AppSupport.waitUntil("the detail actions") {
            // takeIf keeps get(0) off an empty adapter. as? gives null while row 0 is still of
            // another type.
            val row = detail.adapter.takeIf { it.size() > 0 }?.get(0) as? DetailsOverviewRow
            row?.actionsAdapter?.let { actions = it as SparseArrayObjectAdapter }
            // With poster true, the click waits for imageDrawable. With poster false, the action
            // alone is enough.
            row != null && (row.imageDrawable != null || !poster) && actions.lookup(actionId) != null
        }
        // The click carries the action object and null holders and row, so the handler goes by the
        // action alone.
        detail.onItemViewClickedListener.onItemClicked(null, actions.lookup(actionId), null, null)
    }

    private fun player(): MyExoPlayerManager =
        AppSupport.waitFor<VideoPlayerFragment>(activity).requireView().findViewById<MyExoPlayerManager>(R.id.myExoPlayer)!!

    /**
     * The !! throws if no media item is loaded yet.
     */
    private val MyExoPlayerManager.uri get() = player.currentMediaItem!!.playbackProperties!!.uri.toString()

    private val MyExoPlayerManager.subtitleUris
        get() = player.currentMediaItem!!.playbackProperties!!.subtitles.map { it.uri.toString() }

    /** Runs [block] on the app's StreamLog table through a database of its own. */
    private fun <T> streamLogs(block: suspend StreamLogDao.() -> T): T {
        // A second database on the app's context. The finally block closes it even when block
        // throws.
        val database = AppModule.provideAppDatabase(AppSupport.app)
        try {
            // runBlocking because the DAO's calls are suspend functions.
            return runBlocking { database.streamLogDao().block() }
        } finally {
            database.close()
        }
    }

    @Test
    fun trailersAreListedAndTheChosenOnePlays() {
        clickOnDetail(101, 1006)
        val trailers = AppSupport.waitFor<TrailerSelectFragment>(activity)
        assertEquals(listOf("Official Trailer", "Teaser"), trailers.actions.map { it.title.toString() })
        // Index 1 is the second trailer. StubServer numbers trailer files from 0, giving
        // /trailer/101/1.mp4.
        trailers.onGuidedActionClicked(trailers.actions[1])
        val player = player()
        assertEquals(url("/trailer/101/1.mp4"), player.uri)
        assertFalse(player.mediaInfo!!.isLive)
    }

    @Test
    fun trailersAndEpisodesOpenWhileThePosterStillLoads() {
        // Actions 1006 and 1004 must work before the poster arrives, for the trailers and the
        // series of title 201.
        clickOnDetail(201, 1006, poster = false)
        AppSupport.waitFor<TrailerSelectFragment>(activity)
        clickOnDetail(201, 1004, poster = false)
        AppSupport.waitFor<SeriesSelectFragment>(activity)
    }

    @Test
    fun watchPlaysTheSavedQualityAndTheControlsSwitchQualityAndDownloadSubtitles() {
        // commit = true writes the preference before the app starts and reads it.
        AppSupport.prefs.edit(commit = true) { putString(SharedPrefKeys.VIDEO_QUALITY.name, "1080p") }
        clickOnDetail(101, 1004)
        val player = player()
        // The saved 1080p is played instead of the auto address StubServer also offers.
        assertEquals(url("/stream/101/1080p.mp4"), player.uri)
        // The order fa, en follows StubServer's subtitle map.
        assertEquals(listOf(url("/sub/101/fa.srt"), url("/sub/101/en.srt")), player.subtitleUris)

        player.findViewById<View>(R.id.video_selection)!!.performClick()
        val qualities = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Finds the row whose item is "720p". first throws NoSuchElementException if the dialog
        // lacks it.
        qualities.performItemClick(null, (0 until qualities.count).first { qualities.adapter.getItem(it) == "720p" }, 0)
        assertEquals("720p", AppSupport.prefs.getString(SharedPrefKeys.VIDEO_QUALITY.name, null))
        assertEquals(url("/stream/101/720p.mp4"), player.uri)

        // Creates the external storage folder before the download writes beneath it.
        Environment.getExternalStorageDirectory().mkdirs()
        player.findViewById<View>(R.id.subtitle_cinema_download)!!.performClick()
        // Waits until every subtitle address points to a local file.
        AppSupport.waitUntil("the downloaded subtitles") { player.subtitleUris.all { it.startsWith("file:") } }
        val folder = File(FileHelper.getDownloadedCinemaSubtitlePath())
        // The files are saved as 0.srt and 1.srt, in the same order as the remote ones.
        assertEquals(listOf("0.srt", "1.srt").map { Uri.fromFile(File(folder, it)).toString() }, player.subtitleUris)
        // StubServer's fa.srt carries the Persian title, so file 0 must contain title 101's
        // persianTitle.
        assertTrue(File(folder, "0.srt").readText().contains(server.catalog.title(101)!!.persianTitle))
        assertTrue(File(folder, "1.srt").readText().contains("Iron Harbor"))
    }

    @Test
    fun theStoredPositionIsSoughtToAndTheNewOneSavedOnLeaving() {
        // Stores a position of 90_000 for title 101 before playback starts.
        streamLogs { insert(StreamLog(101, 90_000)) }
        clickOnDetail(101, 1004)
        val player = player()
        // The player must seek to the stored 90_000 ms before the skip button is used.
        AppSupport.waitUntil("the stored position") { player.currentPosition == 90_000L }
        // StubServer sends stream options only for a title with intro, so title 101's stream must
        // carry one for this text to show.
        assertEquals(activity.getString(R.string.skip_intro), player.skipButton!!.text)
        player.skipButton!!.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        // Leaving must store 91_000 as the new position. The wait covers a save that completes
        // after the back press.
        AppSupport.waitUntil("the saved position") { streamLogs { loadById(101) }!!.duration == 91_000L }
    }

    @Test
    fun episodesShowTheWatchedMinutesAndTheChosenOnePlays() {
        // 20112 is 201 * 100 + 1 * 10 + 2, StubServer's id for series 201, season 1, episode 2.
        streamLogs { insert(StreamLog(20112, 150_000)) }
        clickOnDetail(201, 1004)
        val series = AppSupport.waitFor<SeriesSelectFragment>(activity)
        assertEquals(2, series.actions.size)
        val season1 = series.actions[0].subActions
        // Episodes arrive later than the seasons, so the test waits for season 1's three.
        AppSupport.waitUntil("the episodes") { season1.size == 3 }
        // 150_000 ms is 2.5 minutes and the text says 2, so the fraction is dropped. Episodes with
        // no log show no description.
        assertEquals(
            listOf("", activity.getString(R.string.x_min_is_watched, "2"), ""),
            season1.map { it.description?.toString().orEmpty() }
        )
        // season1[1] is episode 2, id 20112. With no quality saved in this test, 720p is expected.
        series.onSubGuidedActionClicked(season1[1])
        assertEquals(url("/stream/20112/720p.mp4"), player().uri)
    }

    @Test
    fun zipDownloadUnpacksTheSubtitlesAndSkipsAnEntryLeavingTheFolder() {
        Environment.getExternalStorageDirectory().mkdirs()
        runBlocking { DownloadHelper.startSubsceneDownload(url("/sub/101/subtitles.zip")) }
        // StubServer's zip holds 101.fa.srt, 101.en.srt and ../x.srt, and only the first two may
        // land in the folder.
        assertEquals(setOf("101.fa.srt", "101.en.srt"), File(FileHelper.getDownloadedSubsceneSubtitlePath()).list()!!.toSet())
        assertFalse(File(FileHelper.getDownloadPath(), "x.srt").exists())
        // A download that fails reports it and leaves the subtitles unpacked before.
        assertFalse(runBlocking { DownloadHelper.startSubsceneDownload(url("/sub/999/subtitles.zip")) })
        assertEquals(setOf("101.fa.srt", "101.en.srt"), File(FileHelper.getDownloadedSubsceneSubtitlePath()).list()!!.toSet())
    }
}
