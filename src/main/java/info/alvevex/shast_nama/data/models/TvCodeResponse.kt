/*
 * Carries the nullable code, qrcode and url values of a response as a Parcelable, which @Parcelize
 * generates.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TvCodeResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("qrcode")
    val qrcode: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable
