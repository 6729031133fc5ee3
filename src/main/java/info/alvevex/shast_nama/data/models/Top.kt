/*
 * Holds one title record that Gson fills from JSON, matching each property to its key through
 * @SerializedName. It implements java.io.Serializable so the record can be passed where a
 * Serializable is expected.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null. The
 * scores arrive as strings, and namaScore reads a key that starts with a digit, which a Kotlin
 * name cannot do.
 */
data class Top(
    @SerializedName("english_plot")
    val englishPlot: String? = null,
    @SerializedName("genre")
    val genre: List<Genre>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("imdb_id")
    val imdbId: String? = null,
    @SerializedName("imdb_score")
    val imdbScore: String? = null,
    @SerializedName("isSeries")
    val isSeries: Boolean? = null,
    @SerializedName("myanimelist_score")
    val myanimelistScore: String? = null,
    @SerializedName("30nama_score")
    val namaScore: String? = null,
    @SerializedName("persian_plot")
    val persianPlot: String? = null,
    @SerializedName("persian_title")
    val persianTitle: String? = null,
    @SerializedName("plot")
    val plot: String? = null,
    @SerializedName("stream")
    val stream: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("title_type")
    val titleType: String? = null
) : Serializable
