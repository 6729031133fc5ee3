/*
 * Gives the watchlist screen the repository's paged posts, cached in this ViewModel's scope so
 * collectors share the pages while the ViewModel lives.
 */
package info.alvevex.shast_nama.ui.watchlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.data.networks.CinemaRepo

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * The injected repository supplies the paging flow, and this class adds only the caching.
 */
class WatchlistViewModel @Inject constructor(private val cinemaRepo: CinemaRepo) : ViewModel() {
    /**
     * Every read calls getWatchList() again; cachedIn shares that flow's pages within
     * viewModelScope.
     */
    val watchList: Flow<PagingData<Post>>
        get() = cinemaRepo.getWatchList().cachedIn(viewModelScope)
}
