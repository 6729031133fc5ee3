package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every API answer: the payload in result and the server's own success flag.
 */
data class BaseNetworkModel<T>(
    @SerializedName("result")
    val result: T,
    @SerializedName("success")
    val success: Boolean
)
