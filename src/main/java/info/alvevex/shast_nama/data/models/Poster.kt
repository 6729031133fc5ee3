/*
 * Holds the four poster image URLs of a title and lets them travel through Java serialization or
 * through an Android Parcel. Each of the four may be null. writeToParcel writes them as strings in
 * declaration order and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Poster(
    @SerializedName("big" )
    val big: String?,
    @SerializedName("large" )
    val large: String?,
    @SerializedName("medium" )
    val medium: String?,
    @SerializedName("small" )
    val small: String?
):Serializable,Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(big)
        dest.writeString(large)
        dest.writeString(medium)
        dest.writeString(small)
    }

    override fun describeContents(): Int {
        // No field is a file descriptor, so no content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Poster> {
        override fun createFromParcel(source: Parcel): Poster {
            // Read in the order writeToParcel wrote them: big, large, medium, small.
            return Poster(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<Poster?> {
            return arrayOfNulls(size)
        }
    }
}
