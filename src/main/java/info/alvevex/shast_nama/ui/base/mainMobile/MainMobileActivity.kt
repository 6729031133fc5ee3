/*
 * Sets up analytics and crash reporting, applies the stored app locale and layout direction, then
 * renders a Compose navigation graph that starts at the splash route and can move on to the main
 * route. The locale is applied at three points: when the base context is attached, during
 * creation, and on every configuration change, so that resources resolve in the chosen language.
 * Logging out removes the token from the injected preferences, schedules MainActivity through an
 * alarm and ends the process, so the app comes back up in a new process.
 */
package info.alvevex.shast_nama.ui.base.mainMobile

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import dagger.hilt.android.AndroidEntryPoint
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.ui.base.MainActivity
import info.alvevex.shast_nama.ui.base.ui.theme.cnamaTheme
import info.alvevex.shast_nama.ui.main.MainScreen
import info.alvevex.shast_nama.ui.main.MainViewModel
import info.alvevex.shast_nama.ui.splash.SplashScreen
import info.alvevex.shast_nama.ui.splash.SplashViewModel
import info.alvevex.shast_nama.utils.locale.LocaleHelper
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class MainMobileActivity : Hilt_MainMobileActivity() {

    /**
     * Hilt fills this field during super.onCreate, so logOut must not run before onCreate.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCenter.start(
            application,
            "YOUR_APP_CENTER_SECRET",
            Analytics::class.java,
            Crashes::class.java
        )
        // Runs before setContent so the first composition is built with the stored locale and its
        // layout direction.
        LocaleHelper.changeAppLocaleFromSharedPrefIfNeeded(this, true)
        LocaleHelper.setLayoutDirectionBasedOnLocale(window.decorView)


        setContent {
            cnamaTheme {
                val navController = rememberNavController()
                AppNavigation(navController = navController)
            }
        }
    }

    private fun makeAppFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Sets the application locale again after the system delivers a new configuration, so the
        // chosen language is kept.
        LocaleHelper.setLocale(application)

    }

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so wrapping the context here makes every
        // resource lookup use the stored locale from the start.
        super.attachBaseContext(LocaleHelper.changeLocaleInContext(newBase))

    }


    // Removes the stored token and restarts the app through MainActivity
    fun logOut() {
        val editor = sharedPreferences.edit()
        editor.remove(SharedPrefKeys.TOKEN.name)
        // commit writes synchronously because exitProcess follows immediately, and an asynchronous
        // apply could lose the token removal.
        editor.commit()
        val mStartActivity =
            Intent(this@MainMobileActivity, MainActivity::class.java)
        // This request code is fixed, so FLAG_CANCEL_CURRENT replaces any earlier pending intent
        // made by a previous logout.
        val mPendingIntentId = 123456
        val mPendingIntent = PendingIntent.getActivity(
            this@MainMobileActivity,
            mPendingIntentId,
            mStartActivity,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        val mgr = this@MainMobileActivity.getSystemService(
            ALARM_SERVICE
        ) as AlarmManager
        // Schedules MainActivity 100 ms ahead; RTC fires by wall-clock time without waking the
        // device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
        // Ending the process drops all in-memory state, so the alarm's launch of MainActivity
        // starts the app from scratch.
        exitProcess(0)
    }

    @Composable
    fun AppNavigation(navController: NavHostController) {
        // Each route gets its ViewModel from hiltViewModel, which scopes it to that destination's
        // back stack entry.
        NavHost(
            navController = navController,
            startDestination = Screen.SplashScreen.route,
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
        ) {
            composable(Screen.SplashScreen.route) {
                val splashViewModel = hiltViewModel<SplashViewModel>()
                SplashScreen(navController = navController, splashViewModel)
            }
            composable(Screen.MainScreen.route) {
                val mainViewModel = hiltViewModel<MainViewModel>()
                MainScreen(
                    navController = navController,
                    mainViewModel
                )

            }
        }
    }
}
