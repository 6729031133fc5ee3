/*
 * Holds account fields mapped from JSON: download and stream permission flags, an expire string,
 * and the user's id, name, email, token and type. It is Parcelable, so writeToParcel and
 * CREATOR.createFromParcel must keep identical field order. Each nullable Boolean and Int is
 * written as a presence flag followed by its value, and each String is written directly.
 */
package info.alvevex.shast_nama.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginCheckResponse(
    @SerializedName("allowed_to_download" ) val allowedToDownload : Boolean?,
    @SerializedName("allowed_to_stream"   ) val allowedToStream   : Boolean?,
    @SerializedName("expire"              ) val expire            : String?,
    @SerializedName("gavatar"             ) val gavatar           : String?,
    @SerializedName("useremail"           ) val useremail         : String?,
    @SerializedName("userid"              ) val userid            : Int?,
    @SerializedName("username"            ) val username          : String?,
    @SerializedName("usertoken"           ) val usertoken         : String?,
    @SerializedName("usertype"            ) val usertype          : String?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable Booleans take two ints: a null writes 0 alone, and otherwise 1 is followed by 1
        // for true or 0 for false, so true writes 1 then 1.
        allowedToDownload.let { if(it ==null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeInt(if(it)1 else 0)
        } }
        allowedToStream.let { if (it == null)dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeInt(if (it)1 else 0)

        }}
        dest.writeString(expire)
        dest.writeString(gavatar)
        dest.writeString(useremail)
        // Same flag scheme for userid: a null writes 0, and 42 writes 1 then 42.
        userid.let{
            if(it == null)dest.writeInt(0) else{
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(username)
        dest.writeString(usertoken)
        dest.writeString(usertype)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginCheckResponse> {
        override fun createFromParcel(source: Parcel): LoginCheckResponse {

            // Reads in write order; any nonzero second int becomes true, and a 0 flag yields null
            // without reading a value.
            return LoginCheckResponse(
                source.readInt().let{ if(it ==0) null else source.readInt() != 0},
                source.readInt().let{ if(it ==0) null else source.readInt() != 0},
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let {
                    if(it ==0) null else source.readInt()
                },
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginCheckResponse?> {
            return arrayOfNulls(size)
        }
    }
}
