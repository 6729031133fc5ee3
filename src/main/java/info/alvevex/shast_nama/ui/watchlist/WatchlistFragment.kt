/*
 * Shows the paged watchlist and opens a post's detail screen when that post is tapped.
 */
package info.alvevex.shast_nama.ui.watchlist

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import info.alvevex.shast_nama.data.models.Post

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WatchlistFragment : Hilt_WatchlistFragment() {
    val viewModel: WatchlistViewModel by viewModels()
    /**
     * Clicks on anything other than a Post are ignored, and the post's id is passed on as a Long.
     */
    override fun onItemClick(item: Any?) {
        if (item is Post) {
            val action =
                WatchlistFragmentDirections.actionWatchlistFragmentToDetailFragment(item.id.toLong())
            findNavController().navigate(action)
        }
    }

    override fun fetchData() {
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when the view model emits a newer
            // PagingData.
            viewModel.watchList.collectLatest {
                submitData(it)
            }
        }
    }
}
