/*
 * Holds a page of posts with its page number and count; being Serializable, it fits in a Bundle.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Series(
        @field:SerializedName("page")
        val page: Int,

        @field:SerializedName("pages")
        val pages: Int,

        @field:SerializedName("posts")
        val posts: List<Post>

): Serializable
