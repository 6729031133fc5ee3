/*
 * Supplies the paged posts of one genre from CinemaRepo and caches the paging stream in
 * viewModelScope, so collectors share loaded pages across configuration changes.
 */
package info.alvevex.shast_nama.ui.genreList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.data.networks.CinemaRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GenreListViewModel @Inject constructor(
    private val cinemaRepo: CinemaRepo
) : ViewModel() {

    fun getGenre(genre: String): Flow<PagingData<Post>> {
        // Each call builds a new cached flow, so calling again with the same genre does not reuse
        // the earlier one.
        return cinemaRepo.getGenrePosts(genre).cachedIn(viewModelScope)
    }

    companion object {
        private const val TAG = "GenreListViewModel"
    }
}
