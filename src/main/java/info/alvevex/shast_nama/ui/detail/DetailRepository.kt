/*
 * Fetches an item's details and its movie or series stream data through the shared client held by
 * BaseApp. Each call returns null when that client is absent, the call fails or the body has no
 * result. Only detail lookups are cached, one item at a time, in instance fields, while stream
 * lookups call the client on every request.
 */
package info.alvevex.shast_nama.ui.detail

import info.alvevex.shast_nama.BaseApp
import info.alvevex.shast_nama.data.RestApisService
import info.alvevex.shast_nama.data.models.DetailResponse
import info.alvevex.shast_nama.data.models.MovieStreamResponse
import info.alvevex.shast_nama.data.models.SeriesStreamResponse
import javax.inject.Inject

class DetailRepository @Inject constructor() {

    /**
     * Holds a single entry, which a fetch for another id replaces only when that fetch yields a
     * result.
     */
    private var cachedDetailResponse: DetailResponse? = null
    private var cachedItemId: Long? = null

    suspend fun getDetailResponse(itemId: Long): DetailResponse? {
        // Once a result has been stored, later calls for the same item return it straight away and
        // make no network request.
        if (cachedDetailResponse != null && cachedItemId == itemId) return cachedDetailResponse

        val cinemaClient: RestApisService = BaseApp.cinemaClient ?: return null
        val response = cinemaClient.getSingle(itemId)

        var detailResponse: DetailResponse? = null
        if (response?.isSuccessful == true) {
            detailResponse = response.body()?.result
        }

        // A failed or empty fetch keeps the previous entry, so returning to that earlier id still
        // hits the cache.
        if (detailResponse != null) {
            cachedDetailResponse = detailResponse
            cachedItemId = itemId
        }

        return detailResponse
    }

    suspend fun getMovieStreamDetail(itemId: Long): MovieStreamResponse? {
        val cinemaClient: RestApisService = BaseApp.cinemaClient ?: return null
        val response = cinemaClient.getMovieStream(itemId)

        var streamResponse: MovieStreamResponse? = null
        if (response?.isSuccessful == true) {
            streamResponse = response.body()?.result
        }

        return streamResponse
    }

    /**
     * Mirrors the movie lookup and differs only in the client call and the result type.
     */
    suspend fun getSeriesStreamDetail(itemId: Long): SeriesStreamResponse? {
        val cinemaClient: RestApisService = BaseApp.cinemaClient ?: return null
        val response = cinemaClient.getSeriesStream(itemId)

        var streamResponse: SeriesStreamResponse? = null
        if (response?.isSuccessful == true) {
            streamResponse = response.body()?.result
        }

        return streamResponse
    }
}
