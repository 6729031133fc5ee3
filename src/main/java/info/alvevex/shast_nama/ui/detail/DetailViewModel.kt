package info.alvevex.shast_nama.ui.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import info.alvevex.shast_nama.data.db.AppDatabase
import info.alvevex.shast_nama.data.db.Bookmark
import info.alvevex.shast_nama.data.models.DetailResponse

import javax.inject.Inject

import kotlinx.coroutines.launch

class DetailViewModel @Inject constructor(
        private val detailRepository: DetailRepository,
        internal val appDatabase: AppDatabase
) : ViewModel() {
    private val _detailLiveData = MutableLiveData<DetailResponse>()

    private val _streamInfo = MutableLiveData<Any>()

    private val _coverImageBitmap = MutableLiveData<Bitmap>()

    private var backgroundBitmap: Bitmap? = null

    val coverImageLiveData: LiveData<Bitmap>
        get() = _coverImageBitmap

    fun getItemDetail(itemId: Long): LiveData<DetailResponse> {
        // Loads only while nothing is cached, so repeated calls (such as after rotation) reuse the
        // first result; once a value is set, a different itemId is ignored. A failed load gives
        // an empty response, whose id is NO_TYPE.
        if (_detailLiveData.value == null) {
            viewModelScope.launch {
                _detailLiveData.value = detailRepository.getDetailResponse(itemId) ?: DetailResponse()
            }
        }

        return _detailLiveData
    }

    fun getStreamInfo(itemId: Long, isSeries: Boolean): LiveData<Any> {
        if (_streamInfo.value == null) {
            viewModelScope.launch {
                // isSeries picks the series or movie endpoint; both results go into the same
                // untyped LiveData.
                _streamInfo.value = if (!isSeries) detailRepository.getMovieStreamDetail(itemId) else detailRepository.getSeriesStreamDetail(itemId)
            }
        }
        return _streamInfo
    }

    fun getCoverImage(context: Context, address: String): LiveData<Bitmap> {
        // A bitmap kept from an earlier load is posted again instead of asking Glide to reload it,
        // while Glide has not cleared that load.
        if (backgroundBitmap != null) {
            _coverImageBitmap.value = backgroundBitmap
        } else {
            Glide.with(context)
                    .asBitmap().load(address).centerCrop()
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            backgroundBitmap = resource
                            _coverImageBitmap.value = resource
                        }

                        // Glide may reuse or recycle a cleared bitmap, so it is no longer kept or
                        // posted.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            backgroundBitmap = null
                            _coverImageBitmap.value = null
                        }
                    })
        }

        return _coverImageBitmap
    }

    fun addToBookmark(id: Long, title: String?, namaScore: String?, image: String?) {
        viewModelScope.launch {
            // A null title or image is stored as empty text.
            appDatabase.bookmarkDao().insert(Bookmark(id, title
                    ?: "", "امتیاز: $namaScore", image?.replace("link", "http") ?: ""))
        }
    }

    fun containsBookmark(id: Long): LiveData<Boolean> {
        // Each call returns a new LiveData, which holds no value until the lookup finishes.
        val response = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val item = appDatabase.bookmarkDao().loadById(id)
            response.value = item != null
        }
        return response
    }

    fun removeFromBookmark(id: Long) {
        viewModelScope.launch {
            val item = appDatabase.bookmarkDao().loadById(id)
            if (item != null)
                appDatabase.bookmarkDao().delete(item)
        }
    }
}
