/*
 * Runs the app under Robolectric as a television device and checks that Hilt supplies what its
 * screens and network code use. runAsTv sets the UI mode before each test so that MainActivity
 * stays up. The tests then read BaseApp's injected Gson and OkHttpClient and MainActivity's
 * preferences. They also check a VideoPlayerFragment view model built through Hilt's factory, and
 * the Authorization header the shared client adds once a token is stored.
 */
package info.alvevex.shast_nama.di

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import info.alvevex.shast_nama.BaseApp
import info.alvevex.shast_nama.data.models.DetailResponse
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.ui.base.MainActivity
import info.alvevex.shast_nama.ui.videoPlayer.VideoPlayerFragment
import info.alvevex.shast_nama.ui.videoPlayer.VideoPlayerViewModel
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class, qualifiers = "television")
class HiltWiringTest {

    /**
     * This is a getter, so each access returns the application Robolectric created for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    @Before
    fun runAsTv() {
        // MainActivity sends a device that is not a TV to the phone activity.
        val uiModeManager = app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Sets the mode type the shadowed UiModeManager reports before any test builds an
        // activity.
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
    }

    @Test
    fun baseAppAndMainActivityAreInjected() {
        // The injected Gson is AppModule's, with the detail deserializer registered.
        val detail = app.gson.fromJson("""{"title_type":"movie"}""", DetailResponse::class.java)
        assertEquals(DetailResponse.MOVIE, detail.id)
        assertNotNull(app.okHttpClient)

        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertNotNull(activity.sharedPreferences)
    }

    @Test
    fun fragmentViewModelIsBuiltFromInjectedDependencies() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // commit() writes synchronously, so the quality is stored before the fragment's view model
        // is first built further down.
        activity.sharedPreferences.edit().putString(SharedPrefKeys.VIDEO_QUALITY.name, "720p").commit()

        val fragment = VideoPlayerFragment()
        // Added without a container and held at CREATED, the fragment is attached and created by
        // commitNow at once, and it is never started.
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, "player")
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED)
            .commitNow()

        assertTrue(fragment.defaultViewModelProviderFactory is HiltViewModelFactory)
        // The fragment's `by viewModels()` delegate; VideoPlayerViewModel has no no-arg constructor.
        val delegate = VideoPlayerFragment::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(fragment) as Lazy<*>
        // Reading the lazy value builds the view model through the fragment's factory, and its
        // defaultQuality reflects the 720p string stored above.
        val viewModel = delegate.value as VideoPlayerViewModel
        assertEquals("720p", viewModel.defaultQuality)
        // The provider returning the same instance shows that the delegate's view model lives in
        // the fragment's ViewModelStore.
        assertSame(viewModel, ViewModelProvider(fragment)[VideoPlayerViewModel::class.java])
    }

    @Test
    fun okHttpClientSendsTheTokenOnceOneIsStored() {
        // Two empty responses are queued, one for each call below; MockWebServer answers them in
        // order, and takeRequest returns requests in arrival order.
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            server.enqueue(MockResponse())
            val request = Request.Builder().url(server.url("/user")).build()

            app.okHttpClient.newCall(request).execute().close()
            assertNull(server.takeRequest().getHeader("Authorization"))

            // The token is written after the client was built, yet the next request is expected to
            // carry it as a Bearer header.
            AppModule.provideOnBoardPreference(app).edit()
                .putString(SharedPrefKeys.TOKEN.name, "token-1").commit()
            app.okHttpClient.newCall(request).execute().close()
            assertEquals("Bearer token-1", server.takeRequest().getHeader("Authorization"))
        }
    }
}
