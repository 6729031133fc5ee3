/*
 * Groups anime, movies, series, suggested and top sections from one JSON response; genre has no
 * SerializedName and can be reassigned after parsing.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MainResponse(
    @SerializedName("anime" ) val anime: Anime?,
    @SerializedName("movies" ) val movies: Movies,
    @SerializedName("series" ) val series: Series,
    @SerializedName("suggested" ) val suggested: Suggested,
    @SerializedName("top" ) val top: Top,
    var genre: List<Genre>?
):Serializable
