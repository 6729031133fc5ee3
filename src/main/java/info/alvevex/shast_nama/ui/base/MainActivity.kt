package info.alvevex.shast_nama.ui.base

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.databinding.ActivityMainBinding
import info.alvevex.shast_nama.ui.base.mainMobile.MainMobileActivity
import info.alvevex.shast_nama.utils.isAppRunningOnTV
import info.alvevex.shast_nama.utils.locale.LocaleHelper
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Devices that are not TVs get the phone entry instead of the leanback screens.
        if (!isAppRunningOnTV()) {
            startActivity(Intent(this, MainMobileActivity::class.java))
            finish()
            return
        }
        LocaleHelper.setLayoutDirectionBasedOnLocale(window.decorView)
        // The root of activity_main is the NavHostFragment, which starts the graph at the splash.
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.changeLocaleInContext(newBase))
    }

    // Removes the stored token and restarts the app at MainActivity in a fresh task
    fun logOut() {
        val editor = sharedPreferences.edit()
        editor.remove(SharedPrefKeys.TOKEN.name)
        editor.commit()
        val intent = Intent(this@MainActivity, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every screen of the current task before MainActivity
        // starts again, so the splash runs as a logged-out user.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
