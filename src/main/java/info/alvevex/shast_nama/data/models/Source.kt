/*
 * Holds a labelled stream source read from the "label" and "src" JSON keys. It parcels the two
 * strings label first, and createFromParcel rebuilds it in that same order.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("label")
    val label: String,
    @SerializedName("src")
    val src: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(src)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source {
            // Both strings are asserted non-null to match the non-null constructor parameters.
            return Source(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }
}
