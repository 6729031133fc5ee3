/*
 * Loads Post pages for the paging library through a suspend function that fetches one numbered
 * page.
 */
package info.alvevex.shast_nama.ui.base

import androidx.paging.PagingSource
import androidx.paging.PagingState

import info.alvevex.shast_nama.data.models.PaginatePost
import info.alvevex.shast_nama.data.models.Post

/**
 * Pages start at 1; a next page exists while page < pages, and a null answer fails the load.
 */
class PostPagingSource(
    private val request: suspend (page: Int) -> PaginatePost?
) : PagingSource<Int, Post>() {

    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let {
                // Works out the page at the anchor. A page whose prevKey is 2 is page 3. The first
                // page has no prevKey, so its nextKey 2 minus 1 gives 1.
                it.prevKey?.plus(1) ?: it.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        val page = params.key ?: 1
        val response = request(page) ?: return LoadResult.Error(IllegalStateException("No answer for page $page"))
        return LoadResult.Page(
            data = response.posts.orEmpty(),
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (page < (response.pages ?: 0)) page + 1 else null
        )
    }
}
