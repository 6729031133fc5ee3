/*
 * Gson-mapped, Serializable page of results: its page number, a page count and that page's posts.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Anime(
    @SerializedName("page")
    val page: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("posts")
    val posts: List<Post>
) : Serializable
