/*
 * Holds a review's id, title and date, the date kept as unparsed text.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("date")
    val date: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
