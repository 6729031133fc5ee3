/*
 * Supplies a fixed list of genre ids paired with string resources, a login test over saved
 * preferences, and a constant flag string.
 */
package info.alvevex.shast_nama.data.models

import android.content.SharedPreferences
import info.alvevex.shast_nama.R

fun getGenres(): List<AppGenre> = listOf(
    AppGenre(3362, R.string.dram),
    AppGenre(3359, R.string.comedy),
    AppGenre(3378, R.string.thriller),
    AppGenre(3355, R.string.action),
    AppGenre(3372, R.string.romance),
    AppGenre(3360, R.string.crime),
    AppGenre(3367, R.string.horror),
    AppGenre(3356, R.string.advanture),
    AppGenre(3373, R.string.scifi),
    AppGenre(3370, R.string.mystry),
    AppGenre(3364, R.string.fantasy),
    AppGenre(3363, R.string.family),
    AppGenre(3361, R.string.documentary),
    AppGenre(3357, R.string.animation)
)

/**
 * Returns true only when the token key exists and holds a non-empty string; a missing key returns
 * false before any read.
 */
fun SharedPreferences.amILogin(): Boolean {

    if (!contains(SharedPrefKeys.TOKEN.name)) {
        return false
    }

    return getString(SharedPrefKeys.TOKEN.name, "")?.isNotEmpty()!!

}

const val streamOnly = "yes"
