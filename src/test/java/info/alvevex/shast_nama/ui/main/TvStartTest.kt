package info.alvevex.shast_nama.ui.main

import androidx.leanback.widget.ListRow
import info.alvevex.shast_nama.AppSupport
import info.alvevex.shast_nama.data.models.ActionButton
import info.alvevex.shast_nama.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvStartTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppSupport.startServer()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun splashReachesTheMainRowsWithTheLoginCard() {
        val activity = AppSupport.startTv().get()
        val main = AppSupport.waitFor<MainFragment>(activity)
        AppSupport.waitUntil("the rows") { main.adapter.size() >= 6 }
        val account = (main.adapter.get(0) as ListRow).adapter
        assertEquals(listOf(1007), (0 until account.size()).map { (account.get(it) as ActionButton).id })
    }
}
