/*
 * Has the same page, pages and posts shape as Movies, but every field is nullable, so missing JSON
 * keys become null.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class PaginatePost(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("pages")
    val pages: Int?,
    @SerializedName("posts")
    val posts: List<Post>?
)
