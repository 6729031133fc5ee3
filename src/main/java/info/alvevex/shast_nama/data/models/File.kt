/*
 * Holds an ip, a url and a list of Source entries from JSON and writes them into a Parcel. The
 * list goes in as a count followed by each Source's own fields. createFromParcel must read ip, the
 * count, that many Sources, then url, in exactly that order.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("ip")
    val ip: String,
    @SerializedName("source")
    val source: List<Source>,
    @SerializedName("url")
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ip)
        // list is written as its size followed by each element's own parcel data
        parcel.writeInt(source.size)
        for (item in source) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<File> {
        override fun createFromParcel(parcel: Parcel): File {
            // The !! throws if the string read back is null; ip and url are non-null properties,
            // so writeToParcel never writes them as null.
            val ip = parcel.readString()!!
            val count = parcel.readInt()
            // The list is sized from the count; for example, a count of 3 reads three Sources
            // before url is read.
            val source = ArrayList<Source>(count)
            repeat(count) {
                source.add(Source.CREATOR.createFromParcel(parcel))
            }
            return File(ip, source, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<File?> {
            return arrayOfNulls(size)
        }
    }
}
