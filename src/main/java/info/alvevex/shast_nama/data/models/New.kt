/*
 * Maps one JSON item with an id, a title and a date, the date kept as a raw string.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class New(
    @SerializedName("date")
    val date: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
