package info.alvevex.shast_nama.ui.main

import info.alvevex.shast_nama.BaseApp
import info.alvevex.shast_nama.data.models.MainResponse
import info.alvevex.shast_nama.data.models.TvCodeResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainPageRepository @Inject constructor() {

    private var cachedMainResponse: MainResponse? = null

    suspend fun getMain(): MainResponse? {
        if (cachedMainResponse != null)
            return cachedMainResponse!!

        val data = BaseApp.cinemaClient?.getMain()?.run {
            if (isSuccessful) {
                body()?.result
            } else {
                null
            }
        }

        val genre = BaseApp.cinemaClient?.getGenre()?.run {
            if (isSuccessful) {
                body()?.result
            } else {
                null
            }
        }

        // If the genre request fails, genre stays null.
        data?.genre = genre

        // Only a successful main response with its genres is cached, so a failed request is tried
        // again on the next call.
        if (data == null || genre == null) {
            return data
        } else {
            cachedMainResponse = data
        }

        return cachedMainResponse!!
    }

    suspend fun requestForTvCode(): TvCodeResponse? = BaseApp.cinemaClient?.getTvCode()?.run {
        if (isSuccessful)
            body()?.result
        else null
    }
}
