/*
 * Describes a labelled button with an icon resource, and holds the numeric action codes that
 * identify what a button or menu entry does.
 */
package info.alvevex.shast_nama.data.models

data class ActionButton(
    val id: Int,
    val title: String,
    val content: String,
    val icon: Int
) {
    companion object {
        /**
         * The five constants from ACTION_PLAY to ACTION_REMOVE_BOOKMARK are Long and the other
         * five are Int, so a comparison must use the matching type; all ten values are distinct.
         */
        const val ACTION_PLAY: Long = 1004

        const val ACTION_PLAY_TRAILER: Long = 1006

        const val ACTION_COMMENTS: Long = 1005

        const val ACTION_ADD_BOOKMARK: Long = 1008

        const val ACTION_REMOVE_BOOKMARK: Long = 1009

        const val ACTION_PROFILE: Int = 1001

        const val ACTION_BOOKMARK: Int = 1002
        const val ACTION_WATCHLIST: Int = 1012

        const val ACTION_LOGOUT: Int = 1003

        const val ACTION_LOGIN: Int = 1007
    }
}
