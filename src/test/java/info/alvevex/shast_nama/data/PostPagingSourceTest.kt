/*
 * Checks PostPagingSource's page keys and its failure path, using a lambda that answers pages up
 * to 3 and returns null for any later page. The private load wraps one Refresh call in
 * runBlocking, and each test reads the prevKey and nextKey, or the Error result, that comes back.
 */
package info.alvevex.shast_nama.data

import androidx.paging.PagingSource
import info.alvevex.shast_nama.data.models.PaginatePost
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.ui.base.PostPagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PostPagingSourceTest {

    // Three pages; any later page gets no answer.
    private val source = PostPagingSource { page -> if (page > 3) null else PaginatePost(page, 3, emptyList()) }

    private fun load(key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 20, false))
    }

    @Test
    fun keysAtFirstMiddleAndLastPage() {
        // A null key should load as page 1, with no previous key and next key 2. Page 3 of 3
        // should have no next key.
        listOf(null to (null to 2), 2 to (1 to 3), 3 to (2 to null)).forEach { (key, keys) ->
            val page = load(key) as PagingSource.LoadResult.Page<Int, Post>
            assertEquals(keys, page.prevKey to page.nextKey)
        }
    }

    @Test
    fun nullAnswerIsAnError() {
        assertTrue(load(4) is PagingSource.LoadResult.Error)
    }
}
