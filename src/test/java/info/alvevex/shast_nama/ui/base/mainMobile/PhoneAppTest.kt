/*
 * Runs the phone entry activity, MainMobileActivity, against the stub server at a phone screen
 * size and checks what its Compose UI shows. The RuleChain makes ServerRule wrap the compose rule,
 * so the server is running when the activity launches. waitForMain holds each test until the
 * catalog's top title is on screen. One test checks the two catalog rows, that poster images load
 * and that back leaves the app; the other checks that tapping a movie card toasts its title.
 */
package info.alvevex.shast_nama.ui.base.mainMobile

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import coil.Coil
import info.alvevex.shast_nama.AppSupport
import info.alvevex.shast_nama.ServerRule
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.stubs.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneAppTest {

    private val serverRule = ServerRule()
    private val server get() = serverRule.server
    private val phone = createAndroidComposeRule<MainMobileActivity>()

    // The server runs before the rule starts the phone entry.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(serverRule).around(phone)

    private fun waitForMain() {
        val top = server.catalog.title(server.catalog.top)!!.title
        // The catalog's top title appearing anywhere in the tree is taken as the main screen being
        // loaded.
        AppSupport.waitUntil("the main screen") { phone.onAllNodesWithText(top).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun splashGivesWayToTheMainScreenWithTheCatalog() {
        waitForMain()
        // The app-name description belongs to the splash, so its absence shows the splash has
        // gone.
        phone.onNodeWithContentDescription(phone.activity.getString(R.string.app_name)).assertDoesNotExist()
        // The rows hold the first page of movies and of series; a LazyRow composes only the cards in view.
        val catalog = server.catalog
        // Scrollable rows are found in tree order: row 0 holds movies and row 1 holds series,
        // matching the false-then-true list below.
        val rows = phone.onAllNodes(hasScrollToIndexAction())
        listOf(false, true).forEachIndexed { row, series ->
            catalog.titles.filter { it.isSeries == series }.take(catalog.pageSize).forEach {
                // Scrolling the row brings the card into composition; exactly one child of that
                // row must then carry the title.
                rows[row].performScrollToNode(hasText(it.title)).onChildren().filter(hasText(it.title)).assertCountEquals(1)
            }
        }
        // Coil loads the cover and posters from the stub server once a painter is drawn; Robolectric
        // draws only when asked.
        val images = Coil.imageLoader(phone.activity).memoryCache.apply { clear() }
        val root = phone.activity.window.decorView
        AppSupport.waitUntil("the posters") {
            // Each round draws the whole window into an off-screen bitmap, which is what makes the
            // image painters request their images.
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            images.size > 0
        }
        // The splash is off the back stack: back leaves the app.
        phone.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(phone.activity.isFinishing)
    }

    @Test
    fun aTapOnAPostShowsItsTitle() {
        waitForMain()
        val title = server.catalog.titles.first { !it.isSeries }.title
        phone.onNodeWithText(title).performClick()
        // The click handler is expected to show the card's title as a toast.
        assertEquals(title, ShadowToast.getTextOfLatestToast())
    }
}
