/*
 * Picks a server address at startup, sets up the app's shared network client with it and, for a
 * logged-in user, refreshes the stored user record before signaling readiness. Order matters: the
 * address lookup finishes before setupClient, and setupClient runs before getUser, which goes
 * through the client it creates.
 */
package info.alvevex.shast_nama.ui.splash

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import info.alvevex.shast_nama.BaseApp
import info.alvevex.shast_nama.data.URLS
import info.alvevex.shast_nama.data.models.NetworkState
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.data.models.amILogin
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class SplashViewModel @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * The block starts once the LiveData gets an active observer and runs on the IO dispatcher.
     */
    val ipLiveData: LiveData<NetworkState<Boolean>> = liveData(Dispatchers.IO) {
        val request =
            Request.Builder().url(URLS.IP_URL)
                .build()
        // An unreachable host is handled like a failed answer.
        val response = try { FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)) } catch (e: IOException) { null }
        if (response?.isSuccessful == true) {
            // The whole text of the response body is used as the server address.
            BaseApp.setupClient(response.body!!.string(), gson, okHttpClient)
        } else {
            // Fall back to the built-in server address
            response?.close()
            BaseApp.setupClient(URLS.BASE_ADDRESS, gson, okHttpClient)
        }
        // Users who are not logged in skip the user refresh and get the ready state at once.
        if (!sharedPreferences.amILogin()) {
            withContext(Dispatchers.Main) { emit(NetworkState(null, true, true)) }
            return@liveData
        }
        // A missing client, an unreachable server or a failed response leaves the stored user
        // unchanged.
        val userResponse = try { BaseApp.cinemaClient?.getUser()?.takeIf { it.isSuccessful } } catch (e: IOException) { null }
        userResponse?.body()?.result?.let {
            // Writing with commit saves the user before the ready state is emitted below.
            sharedPreferences.edit(commit = true) { putString(SharedPrefKeys.USER.name, gson.toJson(it)) }
        }
        withContext(Dispatchers.Main) { emit(NetworkState(null, true, true)) }
    }
}
