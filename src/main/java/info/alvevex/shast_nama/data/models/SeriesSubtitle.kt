/*
 * Holds the "en" and "fa" subtitle strings from JSON. It parcels them as two strings in that
 * order, and createFromParcel reads them back in the same order.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesSubtitle(
    @SerializedName("en")
    val seriesEn: String?,
    @SerializedName("fa")
    val seriesFa: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seriesEn)
        parcel.writeString(seriesFa)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesSubtitle> {
        override fun createFromParcel(parcel: Parcel): SeriesSubtitle {
            // readString gives back null where null was written, so both nullable fields survive
            // the round trip.
            return SeriesSubtitle(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SeriesSubtitle?> {
            return arrayOfNulls(size)
        }
    }
}
