/*
 * Runs the login-code check through the repository in the view model's coroutine scope and hands
 * the outcome to the caller through a new LiveData. If the check succeeds and carries a user
 * token, the token is saved in shared preferences under the TOKEN key's name. Any other outcome
 * becomes a failed state with a message resource before the value is set.
 */
package info.alvevex.shast_nama.ui.login

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.models.LoginCheckResponse
import info.alvevex.shast_nama.data.models.NetworkState
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Returns at once with an empty LiveData, and observers get a single value when the launched
     * coroutine finishes. Each call makes its own LiveData and its own request.
     */
    fun checkForLogin(loginCode : String): LiveData<NetworkState<LoginCheckResponse?>> {
        val data = MutableLiveData<NetworkState<LoginCheckResponse?>>()

        viewModelScope.launch {
            val result = loginRepository.checkForLogin(loginCode)

            if (result.success){
                if (result.result?.usertoken != null) withContext(Dispatchers.Main) {
                    sharedPreferences.edit().apply {
                        putString(SharedPrefKeys.TOKEN.name, result.result?.usertoken)
                    }.commit()
                } else {
                    result.success = false
                    result.msg = R.string.no_token_provided
                }
            }else {
                result.success = false
                result.msg = R.string.no_token_provided
            }

            data.value = result
        }

        return data
    }
}
