/*
 * Holds an id, post id and title mapped from JSON by Gson and makes them Parcelable so Android can
 * pass them between components. writeToParcel and createFromParcel must keep the same field order:
 * id, the postId flag and value, then title.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("post_id")
    val postId: Int? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // postId is preceded by a presence flag: 0 for null, 1 followed by the value
        if (postId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postId)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // Arguments are read in constructor order, and the inner readInt runs only when the
            // flag is nonzero, so a null postId takes up one int.
            return Data(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
