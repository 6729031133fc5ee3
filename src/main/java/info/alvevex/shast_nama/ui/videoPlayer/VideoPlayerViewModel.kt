/*
 * Keeps the video player's playback position and preferred quality. Positions live in the
 * stream-log table keyed by item id: getCurrentPosition reads one into a shared LiveData, and
 * insertCurrentPositionToDb updates or inserts the row. Quality is read from SharedPreferences
 * once at construction and written back by qualityChanged.
 */
package info.alvevex.shast_nama.ui.videoPlayer

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import info.alvevex.shast_nama.data.db.AppDatabase
import info.alvevex.shast_nama.data.db.StreamLog
import info.alvevex.shast_nama.data.models.SharedPrefKeys

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoPlayerViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Every getCurrentPosition call returns this same LiveData, so a later call can overwrite the
     * value that observers of an earlier call see.
     */
    private val durationLiveData = MutableLiveData<Long>()
        /**
     * عیار پیشفرض ویدئو را برمیگرداند
     */
    var defaultQuality: String? = null
        private set

    init {
        // defaultQuality stays null until a quality has been saved under the key that
        // qualityChanged writes.
        if (sharedPreferences.contains(SharedPrefKeys.VIDEO_QUALITY.name)) {
            defaultQuality = sharedPreferences.getString(
                SharedPrefKeys.VIDEO_QUALITY.name,
                "\u062e\u0648\u062f\u06a9\u0627\u0631"
            )
        }
    }

        /**
     * مدت زمان پخش با موفقیت از دیتابیس برای یک پست خاص برگردانده میشود
     */
    fun getCurrentPosition(itemId: Long): LiveData<Long> {
        // An id of -1 means there is no item, so 0 is set at once and the database is not read.
        if (itemId == -1L) {
            durationLiveData.value = 0
            return durationLiveData
        }
            viewModelScope.launch {
            // If there is no row or its duration is null, the LiveData keeps its previous value.
            appDatabase.streamLogDao().loadById(itemId)?.let {
                it.duration?.let {
                    durationLiveData.value = it
                }
            }
        }
        return durationLiveData
    }

        /**
     * مدت زمان پخش ذخیره میشود
     */
    fun insertCurrentPositionToDb(itemId: Long, currentPosition: Long?) {

        currentPosition?.let {
            // Null and 0 positions are skipped, so a player still at the start writes no row.
            if (it != 0L) {
                // This runs outside viewModelScope, so the write is not cancelled when the
                // ViewModel is cleared.
                GlobalScope.launch {
                    val streamLogDao = appDatabase.streamLogDao()
                    val streamLog = streamLogDao.loadById(itemId)

                    if (streamLog != null) {
                        streamLog.duration = it
                        appDatabase.streamLogDao().update(streamLog)
                    } else {
                        appDatabase.streamLogDao().insert(StreamLog(itemId, it))
                    }
                }
            }
        }
    }

        /**
     * کیفیت ذخیره میشود
     */
    fun qualityChanged(newQuality: String) {
        val edit = sharedPreferences.edit()
        edit.putString(SharedPrefKeys.VIDEO_QUALITY.name, newQuality)
        // commit writes synchronously. This instance's defaultQuality is not updated, and only
        // later instances read the new value.
        edit.commit()
    }
}
