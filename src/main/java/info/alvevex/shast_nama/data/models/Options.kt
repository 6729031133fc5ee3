/*
 * Carries playback options from the stream response, each nullable because any key may be absent.
 * Intro times and skip stay as unparsed strings. It is Parcelable because MovieStreamResponse,
 * which nests it, is Parcelable.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Options(
    @SerializedName("intro_end") val introEnd: String?,
    @SerializedName("intro_start") val introStart: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("next") val next: Boolean?,
    @SerializedName("playlist") val playlist: Boolean?,
    @SerializedName("skip") val skip: String?
) : Parcelable
