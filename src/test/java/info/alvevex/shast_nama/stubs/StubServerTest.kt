/*
 * Drives the stub server through the app's real splash view model, repositories and view models
 * with no screen involved. Each test starts a fresh StubServer and stops it afterwards. splash()
 * clears BaseApp.cinemaClient and reruns the splash, and every test calls it before using a
 * repository. LiveData results are awaited by pumping Robolectric's main looper. Paged flows are
 * drained by loadAll, which feeds an AsyncPagingDataDiffer on the main dispatcher until the list
 * stops growing.
 */
package info.alvevex.shast_nama.stubs

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import info.alvevex.shast_nama.BaseApp
import info.alvevex.shast_nama.data.models.MovieResponse
import info.alvevex.shast_nama.data.models.NetworkState
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.data.networks.CinemaRepo
import info.alvevex.shast_nama.di.AppModule_ProvideOkHttpFactory
import info.alvevex.shast_nama.di.AppModule_ProvideOnBoardPreferenceFactory
import info.alvevex.shast_nama.ui.detail.DetailRepository
import info.alvevex.shast_nama.ui.login.LoginRepository
import info.alvevex.shast_nama.ui.login.LoginViewModel
import info.alvevex.shast_nama.ui.main.MainPageRepository
import info.alvevex.shast_nama.ui.splash.SplashViewModel
import info.alvevex.shast_nama.ui.watchlist.WatchlistViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stub server through the app's own splash, repositories and view models. */
@RunWith(RobolectricTestRunner::class)
class StubServerTest {

    private lateinit var server: StubServer
    private lateinit var prefs: SharedPreferences
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    @Before
    fun setUp() {
        server = StubServer.start()
        // Taken from the generated AppModule factory's static provider, so this test needs no Hilt
        // component.
        prefs = AppModule_ProvideOnBoardPreferenceFactory.provideOnBoardPreference(app)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun addressAnswerGivesTheClientAndAGenreListPagesOn() {
        assertTrue(splash().success)
        // six action titles at four a page: the second page is read too
        assertEquals(
            server.catalog.titlesOf("action").map { it.title },
            loadAll(CinemaRepo().getGenrePosts("action")).map { it.title }
        )
    }

    @Test
    fun onlyAnIssuedCodeGetsAToken() {
        splash()
        runBlocking {
            // The code comes from the server's own TV-code request, so it is one the server
            // issued.
            val login = LoginRepository().checkForLogin(MainPageRepository().requestForTvCode()!!.code!!)
            assertTrue(login.success)
            assertNotNull(login.result?.usertoken)
            assertFalse(LoginRepository().checkForLogin("unknown").success)
            // With no client built, a login must still return an unsuccessful result rather than
            // throw.
            BaseApp.cinemaClient = null
            assertFalse(LoginRepository().checkForLogin("unknown").success)
        }
    }

    @Test
    fun oneDetailRepositoryAnswersEachItemWithItsOwnDetail() {
        splash()
        val repository = DetailRepository()
        runBlocking {
            // One repository instance asked for two ids must return each item's own title, not the
            // first answer again.
            assertEquals(server.catalog.title(101)!!.title, (repository.getDetailResponse(101)!!.data as MovieResponse).title)
            assertEquals(server.catalog.title(102)!!.title, (repository.getDetailResponse(102)!!.data as MovieResponse).title)
        }
    }

    @Test
    fun userAndWatchlistAnswerOnlyAnIssuedToken() {
        // This token was never issued, and it is stored before the splash so the splash's client
        // sends it.
        prefs.edit().putString(SharedPrefKeys.TOKEN.name, "forged").commit()
        splash()
        assertFalse(prefs.contains(SharedPrefKeys.USER.name))
        assertTrue(loadAll(WatchlistViewModel(CinemaRepo()).watchList).isEmpty())

        val code = runBlocking { MainPageRepository().requestForTvCode()!!.code!! }
        // LoginViewModel stores the issued token in prefs, and the next splash fetches the user
        // with it, which fills the USER entry checked below.
        assertTrue(LoginViewModel(LoginRepository(), prefs).checkForLogin(code).await().success)
        splash()
        assertTrue(prefs.getString(SharedPrefKeys.USER.name, "")!!.contains(server.catalog.user.username))
        assertEquals(
            server.catalog.user.watchlist.map { server.catalog.title(it)!!.title },
            loadAll(WatchlistViewModel(CinemaRepo()).watchList).map { it.title }
        )
    }

    /** The splash's start: the address file, the client BaseApp builds from it, the user. */
    private fun splash(): NetworkState<Boolean> {
        BaseApp.cinemaClient = null
        // A new OkHttp client is built over the current prefs, so whatever token the test stored
        // is the one sent.
        return SplashViewModel(AppModule_ProvideOkHttpFactory.provideOkHttp(prefs), app.gson, prefs).ipLiveData.await()
    }

    private fun idle() {
        // Robolectric's main looper runs posted work only when advanced; idleFor moves its clock
        // 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The real 20 ms sleep gives network threads time to post results for the next pump.
        Thread.sleep(20)
    }

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        // observeForever keeps the LiveData active with no lifecycle owner.
        observeForever { value = it }
        // At most 500 rounds, about ten seconds of real sleep, after which !! throws on a value
        // that never came.
        repeat(500) { if (value == null) idle() }
        return value!!
    }

    /**
     * Shows the list's last item whenever no page is loading, as a scrolled grid would, until
     * that adds nothing for ten steps or the first page fails.
     */
    private fun loadAll(flow: Flow<PagingData<Post>>): List<Post> {
        // With both dispatchers on Main, the differ's work runs only when idle() pumps the main
        // looper.
        val differ = AsyncPagingDataDiffer(SamePost, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        var states: CombinedLoadStates? = null
        differ.addLoadStateListener { states = it }
        // collectLatest drops a PagingData still being submitted when a newer one arrives.
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { differ.submitData(it) } }
        var last = -1
        var still = 0
        var steps = 0
        while (still < 10 && steps++ < 500) {
            idle()
            // Before the first load state arrives, the list counts as loading.
            val loading = states?.let { it.refresh is LoadState.Loading || it.append is LoadState.Loading } ?: true
            if (states?.refresh is LoadState.Error) break
            if (loading) continue
            val count = differ.itemCount
            if (count > 0) differ.getItem(count - 1)
            // The loop stops after ten steady rounds in a row, so counts of 4, then 6 followed by
            // ten more rounds at 6, end it. The 500-step cap ends it if loads never settle.
            if (count == last) still++ else still = 0
            last = count
        }
        job.cancel()
        // snapshot().items holds only loaded items, with no placeholder slots.
        return differ.snapshot().items
    }

    /**
     * Items are matched by id, and contents are compared with equals.
     */
    private object SamePost : DiffUtil.ItemCallback<Post>() {
        override fun areItemsTheSame(oldItem: Post, newItem: Post) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Post, newItem: Post) = oldItem == newItem
    }

    /**
     * The differ needs a ListUpdateCallback, but no view is bound here, so every change is
     * ignored.
     */
    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }
}
