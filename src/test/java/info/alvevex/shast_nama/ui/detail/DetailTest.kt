/*
 * Opens the TV detail screen for stub catalog ids and checks its actions, texts and images, its
 * bookmark state, and how it behaves on leaving, recreation and unknown ids. open navigates from
 * MainFragment with the same Directions a card uses. actions waits until the first
 * DetailsOverviewRow holds a bookmark action, then returns every action label by id. texts
 * collects every TextView string under a view. The logged-in cases call AppSupport.logIn before
 * opening, so the detail sees the token.
 */
package info.alvevex.shast_nama.ui.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.Action
import androidx.leanback.widget.DetailsOverviewRow
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import info.alvevex.shast_nama.AppSupport
import info.alvevex.shast_nama.ServerRule
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.stubs.StubServer
import info.alvevex.shast_nama.ui.main.MainFragment
import info.alvevex.shast_nama.ui.main.MainFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DetailTest {

    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /** Opens the detail of [id] from the main screen, as a post card does. */
    private fun open(activity: FragmentActivity, id: Long) {
        AppSupport.waitFor<MainFragment>(activity).findNavController()
            .navigate(MainFragmentDirections.actionMainFragmentToDetailFragment(id))
    }

    /** The labels of the detail's actions by id, once the bookmark state has set its action. */
    private fun actions(activity: FragmentActivity): Map<Long, String> {
        val detail = AppSupport.waitFor<DetailFragment>(activity)
        AppSupport.waitUntil("the actions") {
            val row = detail.adapter?.takeIf { it.size() > 0 }?.get(0) as? DetailsOverviewRow
            // Either bookmark id will do: 1008 is the add-bookmark action shown here, and
            // GridsTest clicks 1009 to remove one.
            row?.actionsAdapter?.let { a -> (0 until a.size()).any { (a.get(it) as Action).id in setOf(1008L, 1009L) } } == true
        }
        val actions = (detail.adapter.get(0) as DetailsOverviewRow).actionsAdapter
        // If two actions share an id, associate keeps the label of the later one.
        return (0 until actions.size()).map { actions.get(it) as Action }.associate { it.id to it.label1.toString() }
    }

    /**
     * Walks depth-first in child order; a view that is neither a group nor a TextView adds
     * nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun movieShowsItsDetailAndWatchOnlyWhenLoggedIn() {
        val activity = AppSupport.startTv().get()
        val movie = server.catalog.title(101)!!
        open(activity, 101)
        val add = activity.getString(R.string.add_bookmark)
        // Logged out, movie 101 offers its trailer and the add-bookmark action, and nothing to
        // watch.
        assertEquals(mapOf(1006L to activity.getString(R.string.watch_trailer), 1008L to add), actions(activity))
        val detail = AppSupport.waitFor<DetailFragment>(activity)
        val viewModel = ViewModelProvider(detail)[DetailViewModel::class.java]
        // The poster sits on the overview row and the cover in the view model; both load from the
        // stub server.
        AppSupport.waitUntil("the poster and the cover") {
            (detail.adapter.get(0) as DetailsOverviewRow).imageDrawable != null && viewModel.coverImageLiveData.value != null
        }
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), shown.contains(movie.title) && shown.contains(movie.persianPlot))
        assertTrue(shown.any {
            // Score, vote count, year and running time must all appear together in one TextView.
            it.contains("${movie.score} [From ${movie.votes} Vote]") && it.contains(movie.year) && it.contains("${movie.time}")
        })
        // A movie with no trailers and no login shows only the bookmark action.
        activity.onBackPressedDispatcher.onBackPressed()
        open(activity, 103)
        assertEquals(mapOf(1008L to add), actions(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        // The login happens after the activity has started, and the next detail opened picks up
        // the new token.
        AppSupport.logIn(server)
        open(activity, 101)
        // The order of actions matters here: the login-only action 1004 comes before the trailer
        // and the bookmark.
        assertEquals(listOf(1004L, 1006L, 1008L), actions(activity).keys.toList())
    }

    @Test
    fun leavingBeforeThePosterArrivesAndARecreatedScreenKeepTheAppDrawing() {
        val controller = AppSupport.startTv()
        open(controller.get(), 101)
        AppSupport.showHoldingImages(controller.get())
        actions(controller.get())
        controller.get().onBackPressedDispatcher.onBackPressed()
        AppSupport.waitFor<MainFragment>(controller.get())
        // The same address loaded now completes only after the left screen's own load would.
        var loaded = false
        // Requests for this activity are resumed before the same poster address is loaded again;
        // the wait below ends once Glide delivers it.
        Glide.with(controller.get()).resumeRequests()
        Glide.with(controller.get()).asBitmap().load("http://${server.address}/poster/101/large.png")
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) { loaded = true }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        AppSupport.waitUntil("the poster") { loaded }

        open(controller.get(), 101)
        AppSupport.waitUntil("the cover") { cover(controller.get())?.value != null }
        // recreate() destroys and rebuilds the activity, and the detail shown afterwards must
        // again have a cover.
        controller.recreate()
        AppSupport.waitUntil("the recreated cover") { cover(controller.get())?.value != null }
        // Glide frees what no request holds: its memory cache hands it to the pool, which recycles it.
        Glide.get(AppSupport.app).clearMemory()
        AppSupport.waitUntil { true }
        // A cover bitmap still shown must survive both clears without being recycled.
        Glide.get(AppSupport.app).clearMemory()
        assertFalse(cover(controller.get())!!.value!!.isRecycled)
    }

    /**
     * Returns null while the shown fragment is not a DetailFragment or has no view yet, as during
     * recreation.
     */
    private fun cover(activity: FragmentActivity) = (AppSupport.shown(activity) as? DetailFragment)?.takeIf { it.view != null }
        ?.let { ViewModelProvider(it)[DetailViewModel::class.java].coverImageLiveData }

    @Test
    fun seriesOffersEpisodesToALoggedInUser() {
        AppSupport.logIn(server)
        val activity = AppSupport.startTv().get()
        open(activity, 201)
        // For a logged-in user, series 201 labels action 1004 with the show-episodes string.
        assertEquals(activity.getString(R.string.show_episodes), actions(activity)[1004L])
    }

    @Test
    fun unknownIdShowsTheToastAndGoesBack() {
        val activity = AppSupport.startTv().get()
        open(activity, 999)
        // An id the catalog lacks, 999, should toast Unknown Type and then return to MainFragment.
        AppSupport.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Unknown Type" }
        AppSupport.waitFor<MainFragment>(activity)
    }
}
