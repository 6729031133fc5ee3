package info.alvevex.shast_nama

import android.app.UiModeManager
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Looper
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.di.AppModule_ProvideOnBoardPreferenceFactory
import info.alvevex.shast_nama.stubs.StubServer
import info.alvevex.shast_nama.ui.base.MainActivity
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the app tests share: the stub server, a TV start of the app, and waiting for the app. */
object AppSupport {

    val app: BaseApp get() = RuntimeEnvironment.getApplication() as BaseApp

    val prefs: SharedPreferences get() = AppModule_ProvideOnBoardPreferenceFactory.provideOnBoardPreference(app)

    /** Starts the stub server and drops the client an earlier test of this JVM built. */
    fun startServer(): StubServer {
        BaseApp.cinemaClient = null
        return StubServer.start()
    }

    /** Stores a token the server issued, as a confirmed TV login does; the splash then fetches the user. */
    fun logIn(server: StubServer) = prefs.edit(commit = true) {
        putString(SharedPrefKeys.TOKEN.name, server.issueTokenForTests())
    }

    /** Starts MainActivity as on a television. */
    fun startTv(): ActivityController<MainActivity> {
        shadowOf(app.getSystemService(UiModeManager::class.java))
            .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the main looper, letting the app's IO and network threads work, until [done] holds. */
    fun waitUntil(what: String = "the app", seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The fragment the navigation graph shows now. */
    fun shown(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Shows the screen the graph was just told to open, before its data arrives, and holds back
     * its images (Glide paused for the activity and the screen), as on a slow network.
     */
    fun showHoldingImages(activity: FragmentActivity): Fragment {
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
        Glide.with(activity).pauseRequests()
        return shown(activity)!!.also { Glide.with(it).pauseRequests() }
    }

    /** Waits until the graph shows a fragment of type [T] and returns it. */
    inline fun <reified T : Fragment> waitFor(activity: FragmentActivity): T {
        waitUntil(T::class.java.simpleName) { shown(activity) is T && shown(activity)!!.view != null }
        return shown(activity) as T
    }
}

/** The stub server around each test: started before it (an earlier test's client dropped), shut down after. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = AppSupport.startServer()
    }

    override fun after() = server.shutdown()
}
