/*
 * Opens the TV grid screens (genre posts, the watch list and bookmarks) from cards on the main
 * screen, against the stub server, and checks which posts each grid shows. clickOnMain finds a
 * card in the main rows and calls the fragment's own click listener with it. postIds reads cards
 * until the grid holds the expected count. The bookmark test goes from the detail screen to the
 * bookmark grid and back again, with toggleBookmark waiting both for the action and for the
 * database to hold the change.
 */
package info.alvevex.shast_nama.ui.genreList

import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.Action
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.ListRow
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import info.alvevex.shast_nama.AppSupport
import info.alvevex.shast_nama.ServerRule
import info.alvevex.shast_nama.data.db.Bookmark
import info.alvevex.shast_nama.data.models.ActionButton
import info.alvevex.shast_nama.data.models.Genre
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.stubs.StubServer
import info.alvevex.shast_nama.ui.base.BasePagingGridFragment
import info.alvevex.shast_nama.ui.bookmark.BookmarkFragment
import info.alvevex.shast_nama.ui.detail.DetailFragment
import info.alvevex.shast_nama.ui.detail.DetailViewModel
import info.alvevex.shast_nama.ui.main.MainFragment
import info.alvevex.shast_nama.ui.main.MainFragmentDirections
import info.alvevex.shast_nama.ui.watchlist.WatchlistFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class GridsTest {

    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /** Waits for the main rows and clicks the first card [pick] chooses, as the user would. */
    private fun clickOnMain(activity: FragmentActivity, pick: (Any?) -> Boolean) {
        val main = AppSupport.waitFor<MainFragment>(activity)
        // At least six rows must be in the adapter before any search starts.
        AppSupport.waitUntil("the rows") { main.adapter.size() >= 6 }
        // Every main row is cast to ListRow; the first row holding a matching item is used, and
        // the first match within it is clicked.
        val row = (0 until main.adapter.size()).map { main.adapter.get(it) as ListRow }
            .first { row -> (0 until row.adapter.size()).any { pick(row.adapter.get(it)) } }
        val item = (0 until row.adapter.size()).map { row.adapter.get(it) }.first(pick)
        // The listener is called directly, with no view holder or row view, as a card click would
        // reach it.
        main.onItemViewClickedListener.onItemClicked(null, item, null, row)
    }

    /** The ids of the grid's posts once [count] have loaded; reading the last card asks for the next page. */
    private fun postIds(grid: BasePagingGridFragment, count: Int): List<Long> {
        // Reading the last card each round makes the paging adapter append the next page. The wait
        // needs the size to equal count exactly, so a grid holding more cards keeps waiting.
        AppSupport.waitUntil("$count cards") { grid.adapter.size().also { if (it > 0) grid.adapter.get(it - 1) } == count }
        // Each card must be a Post, and its id is widened to Long to compare with the catalog's
        // ids.
        return (0 until count).map { (grid.adapter.get(it) as Post).id.toLong() }
    }

    @Test
    fun genreCardOpensItsPostsPageByPage() {
        val activity = AppSupport.startTv().get()
        clickOnMain(activity) { it is Genre && it.slug == "action" }
        val grid = AppSupport.waitFor<GenreListFragment>(activity)
        // Six action titles come as two pages of four.
        assertEquals(server.catalog.titlesOf("action").map { it.id }, postIds(grid, 6))
    }

    @Test
    fun watchListCardShowsTheUsersList() {
        AppSupport.logIn(server)
        val activity = AppSupport.startTv().get()
        // Main-screen card 1012 opens the watch list.
        clickOnMain(activity) { it is ActionButton && it.id == 1012 }
        val grid = AppSupport.waitFor<WatchlistFragment>(activity)
        // The stub user's five watch-list ids, in list order.
        assertEquals(server.catalog.user.watchlist, postIds(grid, 5))
    }

    /** Clicks bookmark [action] once the stored state shows it; waits until the database holds the change. */
    private fun toggleBookmark(detail: DetailFragment, action: Long, stored: Boolean) {
        fun row() = detail.adapter?.takeIf { it.size() > 0 }?.get(0) as? DetailsOverviewRow
        fun shown() = row()?.actionsAdapter?.let { a -> (0 until a.size()).map { a.get(it) as Action } }.orEmpty()
        AppSupport.waitUntil("the bookmark action") { shown().any { it.id == action } }
        detail.onItemViewClickedListener.onItemClicked(null, shown().first { it.id == action }, null, row())
        val viewModel = ViewModelProvider(detail)[DetailViewModel::class.java]
        AppSupport.waitUntil("the stored bookmark") {
            // containsBookmark returns a LiveData; each round waits for it to hold a value, then
            // compares that value with stored. The id 101 is the movie both callers open.
            viewModel.containsBookmark(101).also { AppSupport.waitUntil { it.value != null } }.value == stored
        }
    }

    @Test
    fun bookmarkAddedOnDetailShowsInTheGridUntilRemoved() {
        AppSupport.logIn(server)
        val activity = AppSupport.startTv().get()
        AppSupport.waitFor<MainFragment>(activity).findNavController()
            .navigate(MainFragmentDirections.actionMainFragmentToDetailFragment(101))
        // Action 1008 adds movie 101 to the bookmarks.
        toggleBookmark(AppSupport.waitFor<DetailFragment>(activity), 1008, stored = true)
        activity.onBackPressedDispatcher.onBackPressed()
        // Main-screen card 1002 opens the bookmark grid.
        clickOnMain(activity) { it is ActionButton && it.id == 1002 }
        var grid = AppSupport.waitFor<BookmarkFragment>(activity)
        AppSupport.waitUntil("the bookmark card") { grid.adapter.size() == 1 }
        val bookmark = grid.adapter.get(0) as Bookmark
        assertEquals(101L to "Iron Harbor", bookmark.id to bookmark.title)
        // The stored bookmark keeps the title, a description ending in 8.4, and the large-poster
        // address on whatever host and port the server took.
        assertTrue(bookmark.desc.endsWith("8.4") && bookmark.cover.matches(Regex("http://.*/poster/101/large.png")))
        // The card opens its detail, which offers removal.
        grid.onItemViewClickedListener.onItemClicked(null, bookmark, null, null)
        toggleBookmark(AppSupport.waitFor<DetailFragment>(activity), 1009, stored = false)
        activity.onBackPressedDispatcher.onBackPressed()
        grid = AppSupport.waitFor<BookmarkFragment>(activity)
        // Back on the grid, the card must disappear once the database row is gone.
        AppSupport.waitUntil("an empty grid") { grid.adapter.size() == 0 }
    }
}
