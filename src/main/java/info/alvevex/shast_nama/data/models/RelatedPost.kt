/*
 * Holds one related title that Gson fills from the annotated JSON keys; myanimelist_score is
 * untyped, so any JSON value or null fits.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class RelatedPost(
    @SerializedName("id")
    val id: Int,
    @SerializedName("imdb_score")
    val imdbScore: String,
    @SerializedName("myanimelist_score")
    val myanimelistScore: Any?,
    @SerializedName("persian_title")
    val persianTitle: String,
    @SerializedName("poster")
    val poster: Poster,
    @SerializedName("stream")
    val stream: Boolean,
    @SerializedName("title")
    val title: String
)
