/*
 * Holds one download link entry mapped from JSON keys, with every field declared as a non-null
 * String.
 */
package info.alvevex.shast_nama.data.models

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("dl"         ) val dl        : String,
    @SerializedName("episode"    ) val episode   : String,
    @SerializedName("id"         ) val id        : String,
    @SerializedName("ipdl"       ) val ipdl      : String,
    @SerializedName("mediainfo"  ) val mediainfo : String
)
