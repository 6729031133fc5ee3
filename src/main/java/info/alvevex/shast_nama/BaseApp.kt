/*
 * Application class: Hilt injects a shared Gson and OkHttpClient, onCreate records the context and
 * applies the saved locale, and the companion caches one Retrofit client for RestApisService.
 */
package info.alvevex.shast_nama

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.HiltAndroidApp
import info.alvevex.shast_nama.data.RestApisService
import info.alvevex.shast_nama.utils.locale.LocaleHelper
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@HiltAndroidApp
class BaseApp : Hilt_BaseApp() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws.
         */
        lateinit var appContext: Context

        var cinemaClient: RestApisService? = null

        // Builds the client only once and reuses it afterwards
        fun setupClient(baseAddress: String, gson: Gson, okHttpClient: OkHttpClient): RestApisService? {
            // Only the first call's baseAddress counts; later calls get that same client whatever
            // address they pass.
            if (cinemaClient == null) {
                cinemaClient = createRetrofitClient(baseAddress, gson, okHttpClient)
            }
            return cinemaClient
        }

        private fun createRetrofitClient(baseAddress: String, gson: Gson, client: OkHttpClient): RestApisService? {
            val retrofit = Retrofit.Builder()
                .baseUrl("http://$baseAddress/api/v1/action/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()

            return retrofit.create(RestApisService::class.java)
        }
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var okHttpClient: OkHttpClient

    override fun onCreate() {
        super.onCreate()
        appContext = this
        LocaleHelper.changeAppLocale(this, LocaleHelper.getSavedLocale())
    }
}
