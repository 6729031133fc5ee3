/*
 * Pairs an optional cover string with an optional Poster and parcels both, handing the poster's
 * fields to Poster's own writeToParcel and CREATOR.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Image(
    @SerializedName("cover" )
    val cover: String?,
    @SerializedName("poster" )
    val poster: Poster?
):Serializable,Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeString(cover)
        // A 0 flag marks a missing poster, and 1 means the Poster's fields follow inline.
        poster.let{ if(it == null) dest.writeInt(0) else {
            dest.writeInt(1)
           it.writeToParcel(dest,flags)
        }}
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(source: Parcel): Image {
            // Reads the flag, then lets Poster.CREATOR consume its fields from the same parcel
            // position.
            return Image(
                source.readString(),
                source.readInt().let { if(it == 0) null else Poster.CREATOR.createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)

        }
    }
}
