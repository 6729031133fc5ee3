package info.alvevex.shast_nama.ui.bookmark

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import info.alvevex.shast_nama.data.db.AppDatabase
import info.alvevex.shast_nama.data.db.Bookmark
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@HiltViewModel
class BookmarkViewModel @Inject constructor(private val appDatabase: AppDatabase) : ViewModel() {
    /**
     * Every read queries the database again, newest first, so a bookmark removed elsewhere is gone
     * the next time the grid loads.
     */
    val bookmark: Flow<PagingData<Bookmark>>
        get() = flow { emit(PagingData.from(appDatabase.bookmarkDao().getAll())) }
}
