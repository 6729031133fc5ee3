/*
 * Runs repository searches on the IO dispatcher within viewModelScope and publishes each non-null
 * result, paired with its query, through read-only LiveData that SearchFragment observes.
 */
package info.alvevex.shast_nama.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import info.alvevex.shast_nama.data.models.SearchResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SearchViewModel @Inject constructor(private val searchRepository: SearchRepository) : ViewModel() {

    private val _searchResult = MutableLiveData<Pair<String, SearchResponse>>()

    /**
     * Each call starts its own coroutine, so overlapping searches publish in whatever order they
     * finish.
     */
    fun searchForWords(words: String) {
        viewModelScope.launch {
            val searchResult = withContext(Dispatchers.IO) {
                searchRepository.search(words)
            }
            // A null result publishes nothing, so observers keep showing the previous query's
            // results.
            if (searchResult != null) {
                _searchResult.value = Pair(words, searchResult)
            }
        }
    }

    val searchResult: LiveData<Pair<String, SearchResponse>>
        get() = _searchResult

}
