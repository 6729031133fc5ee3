/*
 * Carries a page of posts; fields are nullable because Gson leaves missing JSON keys null.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class SearchResponse(

	@field:SerializedName("page")
	val page: Int?,

	@field:SerializedName("pages")
	val pages: Int?,

	@field:SerializedName("posts")
	val posts: List<Post>?
)
