// The start, not a test (surefire runs only *Test classes): runs the app in its host, Robolectric,
// against StubServer until the main screen shows, prints the texts it shows and saves
// target/screenshots/<tv|phone>.png when Robolectric's native graphics can draw one.
//   mvn -q test -Dtest=AppLauncher#tv -Dsurefire.failIfNoSpecifiedTests=false     (MainActivity on a TV)
//   mvn -q test -Dtest=AppLauncher#phone -Dsurefire.failIfNoSpecifiedTests=false  (MainMobileActivity on a phone)
package info.alvevex.shast_nama.stubs

import android.app.Activity
import android.app.UiModeManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import info.alvevex.shast_nama.ui.base.MainActivity
import info.alvevex.shast_nama.ui.base.mainMobile.MainMobileActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start()
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun tv() {
        val uiModeManager = RuntimeEnvironment.getApplication().getSystemService(UiModeManager::class.java)
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        show("tv", Robolectric.buildActivity(MainActivity::class.java).setup().get())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun phone() {
        show("phone", Robolectric.buildActivity(MainMobileActivity::class.java).setup().get())
    }

    /** Runs the main looper in steps until a catalog title is on screen (at most a minute). */
    private fun show(name: String, activity: Activity) {
        val titles = server.catalog.titles.map { it.title }.toSet()
        var steps = 0
        while (steps++ < 600 && texts(activity.window.decorView, false).none { it in titles }) {
            run(100)
        }
        // Let images and animations settle.
        repeat(20) { run(100) }
        println("[$name] ${if (steps > 600) "no catalog title after a minute" else "main screen"}: ${activity.javaClass.name}")
        texts(activity.window.decorView, true).forEach { println("[$name]   $it") }
        screenshot(name, activity)
    }

    private fun run(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(ms / 2)
    }

    /** Texts of the TextViews (only the shown ones when shownOnly) and of Compose's semantics. */
    private fun texts(view: View, shownOnly: Boolean): List<String> = when {
        shownOnly && !view.isShown -> emptyList()
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(false).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), shownOnly) }
        else -> emptyList()
    }

    private fun screenshot(name: String, activity: Activity) {
        try {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            var copied = false
            try {
                PixelCopy.request(activity.window, bitmap, { copied = it == PixelCopy.SUCCESS }, Handler(Looper.getMainLooper()))
                shadowOf(Looper.getMainLooper()).idle()
            } catch (e: Exception) {
                println("[$name] PixelCopy: $e")
            }
            if (!copied) root.draw(Canvas(bitmap))
            val out = File("target/screenshots/$name.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[$name] screenshot: ${out.path}")
        } catch (e: Throwable) {
            println("[$name] no screenshot: $e")
        }
    }
}
