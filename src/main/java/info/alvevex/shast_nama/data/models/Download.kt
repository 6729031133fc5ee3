package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names cannot start with a digit, so the JSON keys "10bit", "3d" and "4k" map to tenBit,
 * is3d and is4k; the annotation values, not the property names, must match the JSON.
 */
data class Download(
    @SerializedName("10bit")
    val tenBit: Boolean,
    @SerializedName("3d")
    val is3d: Boolean,
    @SerializedName("dl")
    val dl: String,
    @SerializedName("encoder")
    val encoder: String,
    @SerializedName("HDR")
    val hdr: Boolean,
    @SerializedName("hardsub")
    val hardsub: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("imax")
    val imax: Boolean,
    @SerializedName("ipdl")
    val ipdl: String,
    @SerializedName("4k")
    val is4k: Boolean,
    @SerializedName("mediainfo")
    val mediainfo: String,
    @SerializedName("note")
    val note: Any?,
    @SerializedName("p2p")
    val p2p: Boolean,
    @SerializedName("part")
    val part: Any?,
    @SerializedName("quality")
    val quality: String,
    @SerializedName("resolution")
    val resolution: String,
    @SerializedName("screenshot")
    val screenshot: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("version")
    val version: Any?,
    @SerializedName("x265")
    val x265: Boolean
)
