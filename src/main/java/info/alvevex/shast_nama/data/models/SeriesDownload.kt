package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by JSON key; "10bit" is no legal Kotlin name, hence tenBit. Keys absent from the
 * JSON can still leave non-null fields null.
 */
data class SeriesDownload(
    @SerializedName("10bit")
    val tenBit: Boolean,
    @SerializedName("dubbed")
    val dubbed: Any?,
    @SerializedName("encoder")
    val encoder: String,
    @SerializedName("first_episode")
    val firstEpisode: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("last_episode")
    val lastEpisode: String,
    @SerializedName("link")
    val link: List<Link>,
    @SerializedName("note")
    val note: Any?,
    @SerializedName("quality")
    val quality: String,
    @SerializedName("season")
    val season: String,
    @SerializedName("season_int")
    val seasonInt: Int,
    @SerializedName("season_name")
    val seasonName: Any?,
    @SerializedName("size")
    val size: String,
    @SerializedName("total_episode")
    val totalEpisode: Int,
    @SerializedName("x265")
    val x265: Boolean
)
