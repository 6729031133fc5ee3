/*
 * Holds one user record that Gson fills from JSON, mapping each snake_case key to a read-only
 * field of access flags, expiry, avatar, identity, token and type.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves its field null despite the
 * non-null type.
 */
data class UserResponse(
    @SerializedName("allowed_to_download")
    val allowedToDownload: Boolean,
    @SerializedName("allowed_to_stream")
    val allowedToStream: Boolean,
    @SerializedName("expire")
    val expire: String,
    @SerializedName("gavatar")
    val gavatar: String,
    @SerializedName("useremail")
    val useremail: String,
    @SerializedName("userid")
    val userid: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("usertoken")
    val usertoken: String,
    @SerializedName("usertype")
    val usertype: String
) : Serializable
