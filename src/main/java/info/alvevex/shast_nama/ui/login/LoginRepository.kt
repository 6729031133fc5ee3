package info.alvevex.shast_nama.ui.login

import info.alvevex.shast_nama.BaseApp
import info.alvevex.shast_nama.data.models.LoginCheckResponse
import info.alvevex.shast_nama.data.models.NetworkState
import javax.inject.Inject

class LoginRepository @Inject constructor() {
    suspend fun checkForLogin(loginCode: String): NetworkState<LoginCheckResponse?> {
        // A missing client, an unsuccessful response or an empty body gives a failed state.
        val model = BaseApp.cinemaClient?.loginCheck(loginCode)?.takeIf { it.isSuccessful }?.body()
        return NetworkState(result = model?.result, success = model?.success == true)
    }
}
