/*
 * Gson-mapped response wrapper holding a status string and an untyped, nullable data payload.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class Airstatus(
    @SerializedName("data")
    val data: Any?,
    @SerializedName("status")
    val status: String
)
