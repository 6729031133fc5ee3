/*
 * Holds eight nullable strings that Gson fills by JSON key and that Android carries across a
 * Parcel. writeToParcel writes them in constructor order and CREATOR reads them back in that same
 * order, so the two lists must stay matched; a null written comes back as null.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesOptions(
    @SerializedName("end")
    val seriesEnd: String?,
    @SerializedName("intro_end")
    val seriesIntroEnd: String?,
    @SerializedName("intro_start")
    val seriesIntroStart: String?,
    @SerializedName("key")
    val seriesKey: String?,
    @SerializedName("previously_end")
    val seriesPreviouslyEnd: String?,
    @SerializedName("previously_start")
    val seriesPreviouslyStart: String?,
    @SerializedName("skip")
    val seriesSkip: String?,
    @SerializedName("skip_to_next")
    val seriesSkipToNext: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SeriesOptions> {
            // Each readString feeds the next constructor parameter in order, so moving a write or
            // a parameter silently swaps field values.
            override fun createFromParcel(parcel: Parcel) = SeriesOptions(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<SeriesOptions?>(size)
        }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(seriesEnd)
            writeString(seriesIntroEnd)
            writeString(seriesIntroStart)
            writeString(seriesKey)
            writeString(seriesPreviouslyEnd)
            writeString(seriesPreviouslyStart)
            writeString(seriesSkip)
            writeString(seriesSkipToNext)
        }
    }

}
