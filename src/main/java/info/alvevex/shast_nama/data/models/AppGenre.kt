/*
 * Serializable genre holding an id, a string-resource title that defaults to 0, and a name.
 */
package info.alvevex.shast_nama.data.models

import androidx.annotation.StringRes

import java.io.Serializable

data class AppGenre(
    val id: Int,
    @StringRes val titleRes: Int = 0,
    val name_fa:String = ""
) : Serializable
