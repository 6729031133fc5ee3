/*
 * Describes one trailer entry parsed from JSON, with five string fields. @Parcelize makes it
 * Parcelable so it can travel in an Android Bundle or Intent.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Trailer(
    @SerializedName("cover")
    val cover: String,
    @SerializedName("ip")
    val ip: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("quality")
    val quality: String,
    @SerializedName("title")
    val title: String
) : Parcelable
