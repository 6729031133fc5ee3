/*
 * Robolectric tests of the leanback search screen on the TV configuration, with StubServer
 * answering the queries. openSearch starts the app, clicks the browse title's search orb and waits
 * for SearchFragment. It keeps the ActivityController in tv so the voice test can pause and resume
 * the activity. resultRow waits for exactly one result row, then gives its header text and its
 * post titles. StubServer's search matches a query against English titles ignoring case and
 * against Persian titles as written, so the expected titles come from its catalog.
 */
package info.alvevex.shast_nama.ui.search

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.leanback.widget.ListRow
import info.alvevex.shast_nama.AppSupport
import info.alvevex.shast_nama.ServerRule
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.stubs.StubServer
import info.alvevex.shast_nama.ui.base.MainActivity
import info.alvevex.shast_nama.ui.detail.DetailFragment
import info.alvevex.shast_nama.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SearchTest {

    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server
    /**
     * Set only by openSearch; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var tv: ActivityController<MainActivity>

    /** Starts the TV app and opens the search screen from the browse screen's search affordance. */
    private fun openSearch(): SearchFragment {
        tv = AppSupport.startTv()
        val activity = tv.get()
        val main = AppSupport.waitFor<MainFragment>(activity)
        // title_orb is leanback's search affordance in the browse title view. The !! fails at once
        // if the view is missing.
        main.requireView().findViewById<View>(androidx.leanback.R.id.title_orb)!!.performClick()
        return AppSupport.waitFor<SearchFragment>(activity)
    }

    /** Waits for the one result row and returns its header and the titles of its posts. */
    private fun SearchFragment.resultRow(): Pair<String, List<String?>> {
        // The wait ends only at exactly one row; a second row would keep it waiting.
        AppSupport.waitUntil("the result row") { getResultsAdapter().size() == 1 }
        val row = getResultsAdapter().get(0) as ListRow
        // Each item in the row is cast to Post, and the title may be null.
        return row.headerItem.name to (0 until row.adapter.size()).map { (row.adapter.get(it) as Post).title }
    }

    @Test
    fun aQueryOfThreeLettersShowsTheMatchingPostsAndAResultOpensTheDetail() {
        val search = openSearch()
        // The two-letter query must leave the results empty, while the three-letter query below
        // fills them.
        search.setSearchQuery("ab", true)
        // A search would answer within this second.
        val end = System.currentTimeMillis() + 1000
        // A wall-clock wait, so any late search has a full second to arrive before the emptiness
        // check means anything.
        AppSupport.waitUntil { System.currentTimeMillis() > end }
        assertEquals(0, search.getResultsAdapter().size())

        search.setSearchQuery("Sal", true)
        // The header must be search_result formatted with the query, and the row must hold only
        // "Salt Road".
        assertEquals(search.getString(R.string.search_result, "Sal") to listOf("Salt Road"), search.resultRow())

        val row = search.getResultsAdapter().get(0) as ListRow
        // The first post is clicked through rowsSupportFragment's listener with null view holders,
        // which must open DetailFragment.
        search.rowsSupportFragment.onItemViewClickedListener.onItemClicked(null, row.adapter.get(0), null, row)
        AppSupport.waitFor<DetailFragment>(search.requireActivity())
    }

    @Test
    fun theVoiceButtonStartsTheRecognizerAndSubmitsTheRecognizedQuery() {
        val search = openSearch()
        val activity = shadowOf(search.requireActivity())
        // With a SpeechRecognitionCallback leanback starts the recognizer as the screen opens;
        // coming back to the app (here without a result) ends that recognition.
        AppSupport.waitUntil("the recognizer") { activity.peekNextStartedActivityForResult() != null }
        // Consumes the recognizer started on opening, so the next read below gets the one the orb
        // click starts.
        activity.nextStartedActivityForResult
        tv.pause().resume()
        search.requireView().findViewById<View>(androidx.leanback.R.id.lb_search_bar_speech_orb)!!.performClick()
        // receiveResult below matches the result to this intent, so the same object is passed
        // back.
        val recognizer = activity.nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.action)

        // EXTRA_RESULTS holds the recognizer's candidates; "Night" is the only one, and it becomes
        // the submitted query.
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Night"))
        activity.receiveResult(recognizer, Activity.RESULT_OK, heard)
        assertEquals(search.getString(R.string.search_result, "Night") to listOf("Night Courier"), search.resultRow())
    }
}
