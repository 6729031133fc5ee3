/*
 * Holds one page of suggested posts with the page count, and is Serializable so it can be passed
 * whole.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Suggested(
    @SerializedName("page")
    val page: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("posts")
    val posts: List<Post>
) : Serializable
