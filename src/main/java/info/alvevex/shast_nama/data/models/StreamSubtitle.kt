/*
 * Holds two nullable subtitle links, keyed en and fa in JSON, and moves them through a Parcel.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreamSubtitle(
    @SerializedName("en")
    val en: String?,
    @SerializedName("fa")
    val fa: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StreamSubtitle> {
        override fun createFromParcel(parcel: Parcel): StreamSubtitle {
            // Reads en then fa, matching the write order; a null written by writeString comes back
            // as null.
            return StreamSubtitle(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StreamSubtitle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(fa)
    }

}
