/*
 * Reports whether the activity runs in television UI mode, and returns false when the UI mode
 * service is unavailable.
 */
package info.alvevex.shast_nama.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.isAppRunningOnTV(): Boolean {
    val uiModeManager =
        getSystemService(Context.UI_MODE_SERVICE) as UiModeManager? ?: return false
    return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}
