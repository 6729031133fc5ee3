/*
 * Holds one page of Gson-parsed posts, with the current page number and the total page count.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Movies(
    @SerializedName("page")
    val page: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("posts")
    val posts: List<Post>
) : Serializable
