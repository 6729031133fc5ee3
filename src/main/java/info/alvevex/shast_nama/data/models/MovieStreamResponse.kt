/*
 * Holds a stream response parsed by Gson: post data, the file sources, optional playback options,
 * subtitles and watch progress. It is Parcelable so it can be passed between Android components.
 * convertToAppMediaInfo combines it with a title and artwork supplied by the caller to build an
 * AppMediaInfo. Quality labels map to stream URLs, subtitle languages map to subtitle URLs, and
 * the watched series time becomes the start seek.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MovieStreamResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("file")
    val file: File,
    @SerializedName("options")
    val options: Options?,
    @SerializedName("subtitle")
    val subtitle: StreamSubtitle?,
    @SerializedName("watched")
    val watched: SeriesWatched?
) : Parcelable {

    /**
     * Each stream URL has "linkStream" replaced with "http". A missing watched time gives a null
     * seek.
     */
    fun convertToAppMediaInfo(
        title: String,
        description: String?,
        logoUrl: String,
        backgroundUrl: String,
    ): AppMediaInfo {
        // postId must be non-null, or the !! throws a NullPointerException before any map is
        // built.
        return AppMediaInfo(
            itemId = data.postId!!.toLong(),
            title = title,
            description = description,
            logoUrl = logoUrl,
            backgroundUrl = backgroundUrl,
            mediaQualities = mutableMapOf<String, String>().apply {
                // Without any listed sources, fall back to the single automatic stream
                file.source.takeIf { it.isNotEmpty() }?.forEach { source ->
                    put(
                        source.label,
                        source.src.replace("linkStream", "http")
                    )
                } ?: run {
                    put(
                        "خودکار",
                        file.ip.replace("linkStream", "http")
                    )
                }
            },
            subtitles = mutableMapOf<String, String>().apply {
                // Only non-null languages get an entry, and insertion order puts the Persian entry
                // before English.
                subtitle?.fa?.let { put("فارسی", it) }
                subtitle?.en?.let { put("English", it) }
            },
            seek = watched?.seriesTime?.toLong(),
            movieOptions = options
        )
    }
}
