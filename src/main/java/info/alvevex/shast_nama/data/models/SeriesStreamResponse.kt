/*
 * Holds a series response parsed by Gson from the "data", "list" and "watched" keys plus plain
 * title, image and description fields, and carries it across a Parcel. writeToParcel and
 * createFromParcel must walk the fields in the same fixed order, since a Parcel has no field
 * names. Each nullable nested object is written behind a 0/1 presence flag. The season list is
 * written as counts followed by items.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesStreamResponse(
    @SerializedName("data")
    var seriesData: Data? = null,
    @SerializedName("list")
    var seriesList: List<List<StreamSeriesItemResponse>>? = null,
    @SerializedName("watched")
    var seriesWatched: SeriesWatched? = null,
    var title: String? = null,
    var englishTitle: String? = null,
    var seasons: Int = 0,
    var image: String? = null,
    var coverImage: String? = null,
    var desc: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag tells the reader whether Data.CREATOR should consume the next bytes; without it
        // a null would leave the reader misaligned.
        seriesData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        seriesList.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Two seasons with 3 and 5 episodes write 1, 2, 3, three episodes, 5, five
                // episodes.
                parcel.writeInt(it.size)
                it.forEach { season ->
                    parcel.writeInt(season.size)
                    season.forEach { episode ->
                        episode.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        seriesWatched.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // writeString records null itself, so these strings need no presence flag.
        parcel.writeString(title)
        parcel.writeString(englishTitle)
        parcel.writeInt(seasons)
        parcel.writeString(image)
        parcel.writeString(coverImage)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesStreamResponse> {
        override fun createFromParcel(parcel: Parcel): SeriesStreamResponse {
            // Kotlin evaluates constructor arguments left to right, so these reads consume the
            // Parcel in exactly the order writeToParcel wrote it; reordering either side shifts
            // every later value.
            return SeriesStreamResponse(
                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { if (it != 0) {
                    // outer list size, then each inner list prefixed by its own size
                    val seasonCount = parcel.readInt()
                    // The count only sets the initial capacity; the repeat loop below decides the
                    // contents.
                    val seasonList = ArrayList<List<StreamSeriesItemResponse>>(seasonCount)
                    repeat(seasonCount) {
                        val episodeCount = parcel.readInt()
                        val episodeList = ArrayList<StreamSeriesItemResponse>(episodeCount)
                        repeat(episodeCount) {
                            episodeList.add(
                                StreamSeriesItemResponse.CREATOR.createFromParcel(parcel)
                            )
                        }
                        seasonList.add(episodeList)
                    }
                    seasonList
                } else {
                    null
                }},
                if (parcel.readInt() != 0) SeriesWatched.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns nulls for the platform to fill when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<SeriesStreamResponse?> {
            return arrayOfNulls(size)
        }
    }
}
