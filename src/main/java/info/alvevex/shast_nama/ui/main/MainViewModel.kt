package info.alvevex.shast_nama.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import info.alvevex.shast_nama.data.models.MainResponse
import info.alvevex.shast_nama.data.models.TvCodeResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(private val repository: MainPageRepository) : ViewModel() {

    fun requestForTvCode(): LiveData<TvCodeResponse?> {
        val response = MutableLiveData<TvCodeResponse?>()

        // The value stays unset until the request returns; a failed request sets null.
        viewModelScope.launch {
            response.value = repository.requestForTvCode()
        }

        return response
    }

    /**
     * The block runs once the LiveData is first observed; a null result, as from an unreachable
     * server, emits nothing, so observers get no value rather than null.
     */
    val mainLiveData: LiveData<MainResponse> = liveData(Dispatchers.IO) {
        val data = try { repository.getMain() } catch (e: IOException) { null }

        data?.let {
            withContext(Dispatchers.Main) {
                emit(data)
            }
        }
    }
}
