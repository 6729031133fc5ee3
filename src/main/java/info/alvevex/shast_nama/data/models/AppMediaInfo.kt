/*
 * Carries what is needed to start playback of one item, passes it between Android components as a
 * Parcelable, and turns it into the player library's MediaInfo. writeToParcel and the Parcel
 * constructor must keep the same field order. Each nullable field is preceded by a 0/1 presence
 * flag, and each map also by its entry count. mapToMediaInfo copies only the display fields, the
 * two URL maps and the live flag; itemId, seek, isSeries and both option objects are not passed
 * on.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import ir.galraren.myExoplayerlib.MediaInfo
import kotlinx.parcelize.parcelableCreator

/**
 * With no arguments, itemId is -1 and isLive is true, so an item that is not live must set isLive
 * to false.
 */
data class AppMediaInfo(
    var itemId: Long = -1,
    var title: String? = null,
    var description: String? = null,
    var logoUrl: String? = null,
    var backgroundUrl: String? = null,
    var mediaQualities: Map<String, String>? = null,
    var subtitles: Map<String, String>? = null,
    var seek: Long? = null,
    var isLive: Boolean = true,
    var isSeries: Boolean = false,
    val seriesOptions: SeriesOptions? = null,
    val movieOptions: Options? = null
) : Parcelable {
    /**
     * Reads fields back in exactly the order writeToParcel wrote them. For a map, the flag comes
     * first, then the count, then the key/value pairs, so subtitles {"en"->"u"} is read as 1, 1,
     * "en", "u". A null key or value inside a map throws at the !! here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
            .let { LinkedHashMap<String, String>(it).apply { repeat(it) { put(parcel.readString()!!, parcel.readString()!!) } } },
        if (parcel.readInt() == 0) null else parcel.readInt()
            .let { LinkedHashMap<String, String>(it).apply { repeat(it) { put(parcel.readString()!!, parcel.readString()!!) } } },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else SeriesOptions.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Options>().createFromParcel(parcel)
    )

    fun mapToMediaInfo(): MediaInfo {
        val mediaInfo = MediaInfo()
        mediaInfo.setTitle(title)
        mediaInfo.setDescription(description)
        mediaInfo.setLogoUrl(logoUrl)
        mediaInfo.setBackgroundUrl(backgroundUrl)
        mediaQualities?.forEach {
            mediaInfo.addMediaQuality(
                it.key,
                it.value.replace("linkStream", "http", false)
            )

        }
        subtitles?.forEach {
            // Subtitles are added URL first and key second, the reverse of addMediaQuality, and
            // every "link" in the URL is rewritten to "http".
            mediaInfo.addSubtitle(
                it.value.replace("link", "http", false),
                it.key
            )

        }
        mediaInfo.setLive(isLive)
        Log.d("AppMediaInfo", toString())
        Log.d("AppMediaInfoMap", mediaInfo.toString())
        return mediaInfo
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(logoUrl)
        parcel.writeString(backgroundUrl)
        // Flag 0 means null; otherwise the flag is 1, followed by the size and then each pair.
        if (mediaQualities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mediaQualities!!.size)
            mediaQualities!!.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        if (subtitles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subtitles!!.size)
            subtitles!!.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        if (seek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(seek!!)
        }
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeInt(if (isSeries) 1 else 0)

        // Nested options write themselves right after their flag, and the constructor reads them
        // back with SeriesOptions.CREATOR or the parcelize creator for Options.
        if (seriesOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seriesOptions.writeToParcel(parcel, flags)
        }

        if (movieOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            movieOptions.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this creator through the static CREATOR field when it rebuilds the object
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppMediaInfo> {
        override fun createFromParcel(parcel: Parcel): AppMediaInfo {
            return AppMediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppMediaInfo?> {
            return arrayOfNulls(size)
        }
    }


}
