/*
 * Enumerates three preference keys: user, token and video quality.
 */
package info.alvevex.shast_nama.data.models

enum class SharedPrefKeys {
    USER,
    TOKEN,
    VIDEO_QUALITY,
    ;
}
