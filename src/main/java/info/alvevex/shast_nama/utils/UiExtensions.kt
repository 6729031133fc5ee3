/*
 * Small UI helpers: dp and px conversions scaled by the system display density, a progress dialog
 * builder, a factory for paged LiveData, and a link scheme rewrite.
 */
package info.alvevex.shast_nama.utils

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.liveData

import info.alvevex.shast_nama.R

import kotlinx.coroutines.CoroutineScope

/**
 * The result is truncated toward zero, so with density 2.5, 3.dpToPx() gives 7.
 */
fun Int.dpToPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

fun Context.createProgressDialog(
    desc: String? = null
): AlertDialog {

    val builder = AlertDialog.Builder(this)

    // With a message, the layout is inflated here so its text can be set. Without one, the builder
    // inflates the layout from its resource id.
    desc?.let {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_progress, null, false)

        dialogView.findViewById<AppCompatTextView>(R.id.loading_msg)?.text = desc

        builder.setView(dialogView)
    } ?: run {
        builder.setView(R.layout.dialog_progress)
    }

    return builder
        .setCancelable(true)
        .create()

}

/**
 * Extension function to integers, makes it easier to convert to DPs
 */
val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * cachedIn keeps the loaded pages in the given scope, so a new observer receives them without a
 * new load.
 */
inline fun <T : Any> buildLiveDataPaging(
    pageSize: Int,
    viewModelScope: CoroutineScope,
    noinline source: () -> PagingSource<Int, T>
): LiveData<PagingData<T>> = Pager(
    config = PagingConfig(pageSize = pageSize),
    pagingSourceFactory = source
).liveData.cachedIn(viewModelScope)

fun String.replaceLinkToHttp() =
    this.replace("link://", "http://", false)
