/*
 * Holds a watched-episode record from JSON: episode, season, time and title as strings, id and
 * progress as ints. writeToParcel emits them as one string, two ints and three strings.
 * createFromParcel reads that exact sequence back.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesWatched(
    @SerializedName("episode")
    val seriesEpisode: String,
    @SerializedName("id")
    val seriesId: Int,
    @SerializedName("progress")
    val seriesProgress: Int,
    @SerializedName("season")
    val seriesSeason: String,
    @SerializedName("time")
    val seriesTime: String,
    @SerializedName("title")
    val seriesTitle: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seriesEpisode)
        // Id is written before progress; both are ints, so swapping them here alone would silently
        // exchange their values when read.
        parcel.writeInt(seriesId)
        parcel.writeInt(seriesProgress)
        parcel.writeString(seriesSeason)
        parcel.writeString(seriesTime)
        parcel.writeString(seriesTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesWatched> {
        override fun createFromParcel(parcel: Parcel): SeriesWatched {
            // Each readString result is asserted non-null with !! to fit the non-null String
            // parameters.
            return SeriesWatched(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SeriesWatched?> {
            return arrayOfNulls(size)
        }
    }
}
