/*
 * Exposes paged post lists for a genre and for the watch list as Flows of PagingData. Each Pager
 * asks for pages of 20 without placeholders and builds its PostPagingSource through a factory,
 * which calls the shared cinemaClient with the value the source passes in.
 */
package info.alvevex.shast_nama.data.networks

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import info.alvevex.shast_nama.BaseApp
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.ui.base.PostPagingSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CinemaRepo @Inject constructor() {

    fun getGenrePosts(genre: String): Flow<PagingData<Post>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                PostPagingSource {
                    // A null client, an unsuccessful response or an absent body makes the lambda
                    // return null, and PostPagingSource handles that page.
                    BaseApp.cinemaClient?.genreList(genre, it)?.takeIf { res -> res.isSuccessful }?.body()?.result
                }
            }
        ).flow
    }

    fun getWatchList(): Flow<PagingData<Post>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                PostPagingSource {
                    // This has the same null handling as the genre list, and only the page value
                    // is sent.
                    BaseApp.cinemaClient?.watchList(it)?.takeIf { res -> res.isSuccessful }?.body()?.result
                }
            }
        ).flow
    }
}
