/*
 * Walks through the TV login screen against the stub server. openLogin starts the app logged out
 * and clicks the first card of the first main row, which leads to LoginFragment. The first test
 * checks the code, address and QR image the screen shows, then confirms the login. It expects the
 * token to be stored and the user's name on the account card. The second test restarts the server
 * so the code is unknown, then expects the failure toast and no stored token.
 */
package info.alvevex.shast_nama.ui.login

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.leanback.widget.ListRow
import info.alvevex.shast_nama.AppSupport
import info.alvevex.shast_nama.ServerRule
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.models.ActionButton
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.stubs.StubServer
import info.alvevex.shast_nama.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LoginTest {

    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /** Starts the TV app logged out and clicks the login card, which requests a TV code. */
    private fun openLogin(): LoginFragment {
        val activity = AppSupport.startTv().get()
        val main = AppSupport.waitFor<MainFragment>(activity)
        AppSupport.waitUntil("the rows") { main.adapter.size() >= 6 }
        val account = main.adapter.get(0) as ListRow
        main.onItemViewClickedListener.onItemClicked(null, account.adapter.get(0) as ActionButton, null, account)
        return AppSupport.waitFor<LoginFragment>(activity)
    }

    @Test
    fun anIssuedCodeStoresTheTokenAndReturnsThroughTheSplash() {
        val login = openLogin()
        // The guidance title holds the TV code itself.
        val code = login.guidanceStylist.titleView.text.toString()
        // The description ends with the server's TV address for that code.
        assertTrue(login.guidanceStylist.descriptionView.text.endsWith("http://${server.address}/tv/$code"))
        val qr = (login.guidanceStylist.iconView.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // The QR bitmap must hold only pure black and pure white pixels.
        assertEquals(setOf(Color.WHITE, Color.BLACK), pixels.toSet())

        // The screen's single guided action sends the code to the server.
        login.onGuidedActionClicked(login.actions.single())
        val main = AppSupport.waitFor<MainFragment>(login.requireActivity())
        assertTrue(AppSupport.prefs.getString(SharedPrefKeys.TOKEN.name, null)!!.isNotEmpty())
        // Only the splash stores the user: fetched with the new token, it heads the account row.
        AppSupport.waitUntil("the rows") { main.adapter.size() >= 6 }
        // The first card of the account row now carries the stub user's name, viewer.
        assertEquals("viewer", ((main.adapter.get(0) as ListRow).adapter.get(0) as ActionButton).title)
    }

    @Test
    fun anUnknownCodeShowsTheToast() {
        val login = openLogin()
        // A restarted server knows no code it did not issue.
        server.shutdown()
        // A fresh server replaces the old one in the rule, and the login screen still holds the
        // code the old server issued.
        serverRule.server = StubServer.start()
        login.onGuidedActionClicked(login.actions.single())
        val message = login.getString(R.string.no_token_provided)
        AppSupport.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == message }
        assertNull(AppSupport.prefs.getString(SharedPrefKeys.TOKEN.name, null))
    }
}
