/*
 * Lists the stored bookmarks in the paging grid and opens a title's detail screen on click.
 * fetchData collects the view model's bookmark flow within the view lifecycle and submits each
 * PagingData to the grid. collectLatest cancels a pending submit when a newer value arrives.
 * Clicked items that are not Bookmark objects are ignored, and the detail action receives the
 * bookmark's id.
 */
package info.alvevex.shast_nama.ui.bookmark

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import info.alvevex.shast_nama.data.db.Bookmark

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment() {
    val viewModel: BookmarkViewModel by viewModels()

    override fun onItemClick(item: Any?) {
        if (item is Bookmark) {
            val action =
                BookmarkFragmentDirections.actionBookmarkFragmentToDetailFragment(item.id)
            findNavController().navigate(action)
        }
    }

    override fun fetchData() {
        // Runs again each time the view is created, e.g. on return from the detail screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookmark.collectLatest {
                submitData(it)
            }
        }
    }
}
