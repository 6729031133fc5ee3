/*
 * Pairs an untyped payload with an Int id that defaults to NO_TYPE, -1.
 */
package info.alvevex.shast_nama.data.models

data class DetailResponse(
    var id: Int = NO_TYPE,
    var data: Any? = null
) {
    companion object {
        const val NO_TYPE = -1
        const val MOVIE = 1001
        const val SERIES = 1002
    }
}
