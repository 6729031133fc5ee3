/*
 * Carries a parsed series stream response and turns it into the AppMediaInfo the player uses.
 * convertToAppMediaInfo builds a quality map from the file sources, or from the fallback address,
 * and adds any subtitles. The Parcelable members write and read the four parts in one fixed order.
 * An int marker comes before each nullable part.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamSeriesItemResponse(
    @SerializedName("data")
    val seriesData: SeriesData,
    @SerializedName("file")
    val seriesFile: File,
    @SerializedName("options")
    val seriesOptions: SeriesOptions?,
    @SerializedName("subtitle")
    val seriesSubtitle: SeriesSubtitle?
) : Parcelable {

    fun convertToAppMediaInfo(
        title: String,
        logoUrl: String,
        backgroundUrl: String,
        seek: Long? = null
    ): AppMediaInfo {

        // Keys are source labels, so two sources sharing a label keep only the last one's link;
        // each link has "linkStream" swapped for "http".
        val linkMap = mutableMapOf<String, String>()

        (if (seriesFile.source.isNotEmpty()) seriesFile.source else null)?.forEach { source ->

            linkMap[source.label] = source.src.replace("linkStream", "http")

        } ?: run {

            // No sources listed: fall back to the single stream address
            linkMap["خودکار"] = seriesFile.ip.replace("linkStream", "http")

        }

        // Only subtitle languages present in the response are added, so this map may be empty.
        val subtitleMap = mutableMapOf<String, String>()

        seriesSubtitle?.seriesFa?.let { subtitleMap["فارسی"] = it }

        seriesSubtitle?.seriesEn?.let { subtitleMap["English"] = it }

        return AppMediaInfo(
            itemId = seriesData.seriesId.toLong(),
            title = title,
            description = seriesData.seriesTitle,
            logoUrl = logoUrl,
            backgroundUrl = backgroundUrl,
            mediaQualities = linkMap,
            subtitles = subtitleMap,
            seek = seek,
            isSeries = true,
            seriesOptions = seriesOptions
        )

    }

    companion object CREATOR : Parcelable.Creator<StreamSeriesItemResponse> {
        /**
         * Reads in exactly the order writeToParcel writes; a 0 marker means the optional part was
         * null and nothing follows for it.
         */
        override fun createFromParcel(parcel: Parcel) = StreamSeriesItemResponse(
            SeriesData.CREATOR.createFromParcel(parcel),
            File.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SeriesOptions.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SeriesSubtitle.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<StreamSeriesItemResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        seriesData.writeToParcel(dest, flags)
        seriesFile.writeToParcel(dest, flags)
        // The marker int lets createFromParcel tell a missing part from a present one.
        seriesOptions?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        seriesSubtitle?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

}
