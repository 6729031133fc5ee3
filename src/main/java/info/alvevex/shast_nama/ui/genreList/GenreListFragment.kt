/*
 * Shows the paged posts of the genre given in the navigation arguments and opens a post's detail
 * screen on click. fetchData collects the view model's flow in the view lifecycle scope, so
 * collection stops with the view, and passes each PagingData to submitData.
 */
package info.alvevex.shast_nama.ui.genreList

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import info.alvevex.shast_nama.data.models.Post
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GenreListFragment : Hilt_GenreListFragment() {

    val viewModel: GenreListViewModel by viewModels()
    private val args: GenreListFragmentArgs by navArgs()

    override fun onItemClick(item: Any?) {
        (item as? Post)?.let {
            GenreListFragmentDirections.actionGenreListFragmentToDetailFragment(it.id.toLong()).run {
                findNavController().navigate(this)
            }
        }
    }

    override fun fetchData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getGenre(args.genre).collectLatest {
                submitData(it)
            }
        }
    }
}
