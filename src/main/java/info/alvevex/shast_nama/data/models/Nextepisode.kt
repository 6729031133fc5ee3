/*
 * Maps JSON holding a caption and a date, both kept as plain strings.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class Nextepisode(
    @SerializedName("caption")
    val caption: String,
    @SerializedName("date")
    val date: String
)
