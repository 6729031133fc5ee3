package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One item of a post list. series is not a constructor argument of the mocks, so it defaults to
 * false; Java serialization also needs Image (and its Poster) to be Serializable.
 */
data class Post(
    @SerializedName("story")
    val story: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: Image,
    @SerializedName("time")
    val time: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imdb_rate")
    val imdb_rate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("30nama_score")
    val namaScore: String? = null,
    @SerializedName("isSeries")
    var series: Boolean = false
) : Serializable
