/*
 * Maps one subtitle JSON entry, with its language, link, quality and single flag, onto non-null
 * fields.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class Subtitle(
    @SerializedName("language")
    val language: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("quality")
    val quality: String,
    @SerializedName("single")
    val single: Boolean
)
