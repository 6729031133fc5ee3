/*
 * Fetches search results for the given words through the app-wide client held by BaseApp.
 */
package info.alvevex.shast_nama.ui.search

import info.alvevex.shast_nama.BaseApp
import info.alvevex.shast_nama.data.models.SearchResponse
import javax.inject.Inject

class SearchRepository @Inject constructor() {
    /**
     * Returns null when no client exists, the call gives no response, or the response is
     * unsuccessful.
     */
    suspend fun search(words: String): SearchResponse? {
        val cinemaClient = BaseApp.cinemaClient ?: return null
        val response = cinemaClient.search(words)
        if (response != null && response.isSuccessful) {
            return response.body()?.result
        }
        return null
    }
}
