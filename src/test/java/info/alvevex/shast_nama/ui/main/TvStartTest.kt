/*
 * Robolectric tests of the TV start path, run with a 960x540 television configuration against the
 * StubServer that ServerRule holds. The mainRows helper starts the app through AppSupport, waits
 * for MainFragment and for its rows, and returns the fragment with row 0, the account row. The
 * cards helper reads that row's ActionButtons, and click sends a card through the fragment's own
 * item listener, as leanback would. The tests cover the logged-out card, the logged-in cards,
 * logout, a start with the server down, and the redirect on a phone.
 */
package info.alvevex.shast_nama.ui.main

import android.app.UiModeManager
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.leanback.widget.ListRow
import info.alvevex.shast_nama.AppSupport
import info.alvevex.shast_nama.ServerRule
import info.alvevex.shast_nama.data.models.ActionButton
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.stubs.StubServer
import info.alvevex.shast_nama.ui.base.MainActivity
import info.alvevex.shast_nama.ui.base.mainMobile.MainMobileActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvStartTest {

    @get:Rule
    val serverRule = ServerRule()
    /**
     * A getter, so each use reads the server the rule holds at that moment instead of a copy taken
     * while the test instance is built.
     */
    private val server get() = serverRule.server

    /** Starts the TV app, waits for the main rows and returns the main screen and its account row. */
    private fun mainRows(): Pair<MainFragment, ListRow> {
        val main = AppSupport.waitFor<MainFragment>(AppSupport.startTv().get())
        // Row 0 is read only after at least six rows are in the adapter.
        AppSupport.waitUntil("the rows") { main.adapter.size() >= 6 }
        // The cast throws ClassCastException if row 0 is not a ListRow.
        return main to main.adapter.get(0) as ListRow
    }

    /**
     * Every item in the row must be an ActionButton, or the map throws ClassCastException.
     */
    private fun ListRow.cards() = (0 until adapter.size()).map { adapter.get(it) as ActionButton }

    /**
     * The listener gets null view holders, so the fragment's handler may use only the item and the
     * row.
     */
    private fun MainFragment.click(card: ActionButton, row: ListRow) =
        onItemViewClickedListener.onItemClicked(null, card, null, row)

    @Test
    fun splashReachesTheMainRowsWithTheLoginCard() {
        val (main, account) = mainRows()
        // With no login, the account row holds exactly one card, id 1007.
        assertEquals(listOf(1007), account.cards().map { it.id })
        // LocaleContextWrapper: the screen comes up in Persian, right to left.
        val configuration = main.resources.configuration
        // Comparing a pair lets one assertion report both the locale and the direction when it
        // fails.
        assertEquals(Locale("fa", "IR") to View.LAYOUT_DIRECTION_RTL, configuration.locales[0] to configuration.layoutDirection)
    }

    @Test
    fun anUnreachableServerStillLeadsALoggedInUserFromTheSplashToTheMainScreen() {
        AppSupport.logIn(server)
        // The server is shut down after logIn, so the splash must reach MainFragment with no
        // answer from it. Finding the fragment is the only check.
        server.shutdown()
        AppSupport.waitFor<MainFragment>(AppSupport.startTv().get())
    }

    @Test
    fun loggedInMainRowsShowTheAccountCardsAndTheInfoCardToastsTheUsername() {
        AppSupport.logIn(server)
        val (main, account) = mainRows()
        // Logged in, four cards in this order. The card at index 0, id 1001, is the one clicked
        // below.
        assertEquals(listOf(1001, 1002, 1012, 1003), account.cards().map { it.id })
        main.click(account.cards()[0], account)
        assertEquals("viewer", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutRemovesTheTokenAndRestartsMainActivity() {
        AppSupport.logIn(server)
        val (main, account) = mainRows()
        // single throws if no card with id 1003 is present, or if there are two.
        main.click(account.cards().single { it.id == 1003 }, account)
        assertNull(AppSupport.prefs.getString(SharedPrefKeys.TOKEN.name, null))
        // nextStartedActivity takes the intent off the shadow's queue of started activities.
        val restart = shadowOf(main.requireActivity()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // The infix and binds tighter than !=, so this tests the clear-task bit. The old activity
        // must also be finishing.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && main.requireActivity().isFinishing)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun aDeviceThatIsNotATvReachesMainMobileActivity() {
        // The phone qualifiers alone do not set the mode type, so the UiModeManager shadow is told
        // this is a normal, non-TV device.
        shadowOf(AppSupport.app.getSystemService(UiModeManager::class.java))
            .setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(MainMobileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
