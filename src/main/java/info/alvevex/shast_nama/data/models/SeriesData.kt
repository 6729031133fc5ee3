/*
 * Carries one episode's string fields, filled by Gson from JSON and passed between Android
 * components as a Parcelable, with writing and reading kept in the same field order.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SeriesData(
    @SerializedName("episode")
    val seriesEpisode: String,
    @SerializedName("id")
    val seriesId: String,
    @SerializedName("number")
    val seriesNumber : String,
    @SerializedName("season")
    val seriesSeason : String,
    @SerializedName("title")
    val seriesTitle : String


): Parcelable {

    /**
     * The five strings go out in constructor order; createFromParcel reads them back by position,
     * so reordering either side swaps fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(seriesEpisode)
        out.writeString(seriesId)
        out.writeString(seriesNumber)
        out.writeString(seriesSeason)
        out.writeString(seriesTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable factory through a static field named CREATOR, which this
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<SeriesData> {
        override fun createFromParcel(parcel: Parcel): SeriesData {
            return SeriesData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SeriesData?> {
            return arrayOfNulls(size)
        }
    }
}
