/*
 * Maps one update note from JSON; content is typed Any? so Gson accepts any shape there.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class UpdatesNote(
    @SerializedName("content")
    val content: Any?,
    @SerializedName("date")
    val date: String,
    @SerializedName("title")
    val title: String
)
