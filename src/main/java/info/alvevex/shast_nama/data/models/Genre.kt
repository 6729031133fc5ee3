/*
 * Holds a genre record filled from the JSON keys named in SerializedName, and lets it pass between
 * components as a Parcelable or a Serializable. writeToParcel and CREATOR.createFromParcel must
 * read fields back in the same order they were written.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Genre(
    @SerializedName("id" )
    val id: Int? = null,
    @SerializedName("name" )
    val name: String,
    @SerializedName("slug" )
    val slug: String,
    @SerializedName("thumbnail" )
    val thumbnail: String? = null,
    @SerializedName("total" )
    val total: Int? = null
):Serializable,Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints get a presence flag first: a null writes 0 alone, and an id of 7 writes 1
        // then 7.
        id.let { if(it == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(it)
        } }
        dest.writeString(name)
        dest.writeString(slug)
        dest.writeString(thumbnail)
        total.let { if(it == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(it)
        } }
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<Genre> {
        override fun createFromParcel(source: Parcel): Genre {
            // Reads in write order; the two !! match name and slug, which writeToParcel always
            // writes as non-null strings.
            return Genre(
                if(source.readInt() == 0) null else source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                if(source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<Genre?> {
            return arrayOfNulls(size)
        }
    }
}
