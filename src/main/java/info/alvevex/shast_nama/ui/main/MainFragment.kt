/*
 * Builds a Leanback TV browse screen out of rows of cards and turns card clicks into navigation.
 * onViewCreated sets the branding, creates the shared rowsAdapter and its presenters, fills the
 * rows, then installs the listeners. The account row is built at once from shared preferences. The
 * content rows and the genre row come later, from the view model's mainLiveData. Clicks are routed
 * by the clicked item's runtime type to detail, genre, bookmark, watchlist, search or login
 * destinations, or to the activity's logOut.
 */
package info.alvevex.shast_nama.ui.main

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.models.ActionButton
import info.alvevex.shast_nama.data.models.Genre
import info.alvevex.shast_nama.data.models.More
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.data.models.SharedPrefKeys
import info.alvevex.shast_nama.data.models.Top
import info.alvevex.shast_nama.data.models.UserResponse
import info.alvevex.shast_nama.data.models.amILogin
import info.alvevex.shast_nama.ui.base.MainActivity
import info.alvevex.shast_nama.utils.createProgressDialog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    /**
     * Read by addActionCard, both for the amILogin check and for the stored user JSON under
     * SharedPrefKeys.USER.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var gson: Gson

    /**
     * Holds one ListRow per section, shown in the order the rows are added; a HeaderItem id does
     * not change that order.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter
    private lateinit var cardPresenter: CardPresenter
    private lateinit var genreCardPresenter: GenreCardPresenter
    private lateinit var actionCardPresenter: ActionCardPresenter
    private var mDefaultBackground: Drawable? = null
    private val viewModel: MainViewModel by viewModels()

    /**
     * Only covers the coroutine started in loadMainScreenData. LiveData observer callbacks run
     * later, outside that coroutine, so this handler does not catch their exceptions.
     */
    private val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        throwable.printStackTrace()
        Toast.makeText(requireContext(), "error", Toast.LENGTH_SHORT).show()
    }

    /**
     * setupAdapter must run before loadMainScreenData, because addActionCard and fillMainItem use
     * the lateinit rowsAdapter and presenters, which throw if still uninitialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIElements()
        setupAdapter()
        loadMainScreenData()
        setupEventListener()
    }

    private fun setupAdapter() {
        rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
        cardPresenter = CardPresenter()
        genreCardPresenter = GenreCardPresenter()
        actionCardPresenter = ActionCardPresenter()
        adapter = rowsAdapter
    }

    private fun loadMainScreenData() {
        // addActionCard runs before fillMainItem registers its observer, so the account row
        // (header id 0) is always the first row.
        lifecycleScope.launch(errorHandler) {
            addActionCard()
            fillMainItem()
        }
    }

    private fun fillMainItem() {
        // Every emission appends a new set of rows; nothing removes rows added by an earlier
        // emission.
        viewModel.mainLiveData.observe(viewLifecycleOwner) {
            // top is a single object wrapped in a one-element list, and more is false, so this row
            // has no More card. Ids 2 to 5 are header ids only: the genre row has id 1 but is
            // added after these rows, so it appears below them.
            loadRows(2, "ویژه", listOf(it.top), false)
            loadRows(3, "پیشنهادی", it.suggested.posts)
            loadRows(4, "فیلم", it.movies.posts)
            loadRows(5, "سریال", it.series.posts)
            // The genre row is skipped when genre is null. Its cards use genreCardPresenter, so a
            // click on one reaches the Genre branch.
            it.genre?.let { genre ->
                val listRowAdapter = ArrayObjectAdapter(genreCardPresenter)
                for (item in genre) {
                    listRowAdapter.add(item)
                }
                val header = HeaderItem(1, getString(R.string.genre))
                rowsAdapter.add(ListRow(header, listRowAdapter))
            }
        }
    }

    /**
     * The button ids here must match the branches in ItemViewClickListener.
     */
    private fun addActionCard() {
        val listRowAdapter = ArrayObjectAdapter(actionCardPresenter)
        // A logged-in user gets four buttons (profile, bookmark, watchlist, logout); anyone else
        // gets only the login button.
        if (sharedPreferences.amILogin()) {
            // Deserializes the user saved in preferences. username and expire feed the profile
            // card, with expire turned into text by toString().
            val userInfo = gson.fromJson(
                sharedPreferences.getString(SharedPrefKeys.USER.name, ""),
                UserResponse::class.java
            )
            listRowAdapter.run {
                add(
                    ActionButton(
                        ActionButton.ACTION_PROFILE,
                        userInfo.username,
                        userInfo.expire.toString(),
                        R.drawable.ic_baseline_info_24
                    )
                )
                add(
                    ActionButton(
                        ActionButton.ACTION_BOOKMARK,
                        getString(R.string.bookmark),
                        "",
                        R.drawable.ic_baseline_bookmarks_24
                    )
                )
                add(
                    ActionButton(
                        ActionButton.ACTION_WATCHLIST,
                        getString(R.string.watch_list),
                        "",
                        R.drawable.ic_baseline_eye_24
                    )
                )
                add(
                    ActionButton(
                        ActionButton.ACTION_LOGOUT,
                        getString(R.string.logout),
                        "",
                        R.drawable.ic_baseline_exit_to_app_24
                    )
                )
            }
        } else {
            listRowAdapter.run {
                add(
                    ActionButton(
                        ActionButton.ACTION_LOGIN,
                        getString(R.string.login),
                        "",
                        R.drawable.ic_baseline_login_24
                    )
                )
            }
        }
        val header = HeaderItem(0L, getString(R.string.account))
        rowsAdapter.add(ListRow(header, listRowAdapter))
    }

    /**
     * Every item uses cardPresenter. For example, three posts with more true give four cards, the
     * last being the More object, which the click listener handles in its own branch.
     */
    private fun loadRows(id: Long, title: String, list: List<Any>, more: Boolean = true) {
        val listRowAdapter = ArrayObjectAdapter(cardPresenter)
        for (post in list) {
            listRowAdapter.add(post)
        }
        if (more) {
            listRowAdapter.add(More)
        }
        val header = HeaderItem(id, title)
        rowsAdapter.add(ListRow(header, listRowAdapter))
    }

    /**
     * Resources.getDrawable(int) is deprecated, so the warning is suppressed rather than passing a
     * theme.
     */
    @Suppress("DEPRECATION")
    private fun setupUIElements() {
        badgeDrawable = resources.getDrawable(R.drawable.app_icon_your_company)
        title = getString(R.string.app_title)
        // Shows the header column, and lets Back return focus from the rows to the headers.
        headersState = BrowseSupportFragment.HEADERS_ENABLED
        isHeadersTransitionOnBackEnabled = true
        brandColor = ContextCompat.getColor(requireContext(), R.color.fastlane_background)
        searchAffordanceColor = ContextCompat.getColor(requireContext(), R.color.search_opaque)
    }

    private fun setupEventListener() {
        onItemViewSelectedListener = ItemViewSelectListener()
        onItemViewClickedListener = ItemViewClickListener()

        // The search affordance is styled in setupUIElements; a click on it opens the search
        // destination.
        setOnSearchClickedListener {
            findNavController().navigate(R.id.action_mainFragment_to_searchFragment)
        }
    }

    /**
     * Installed so a selection listener is present, but it ignores every selection.
     */
    private inner class ItemViewSelectListener : OnItemViewSelectedListener {
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
        }
    }

    private inner class ItemViewClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
            // Dispatch is on the item's runtime type; a click on any other type does nothing.
            when (item) {
                is Post -> {
                    // Post.id is converted to Long to fit the detail destination's argument.
                    val action = MainFragmentDirections.actionMainFragmentToDetailFragment(item.id.toLong())
                    findNavController().navigate(action)
                }
                is ActionButton -> {
                    // Each id here matches a button built in addActionCard; an id with no branch
                    // does nothing.
                    when (item.id) {
                        ActionButton.ACTION_PROFILE -> {
                            Toast.makeText(requireContext(), item.title, Toast.LENGTH_SHORT).show()
                        }
                        ActionButton.ACTION_BOOKMARK -> {
                            findNavController().navigate(R.id.action_mainFragment_to_bookmarkFragment)
                        }
                        ActionButton.ACTION_WATCHLIST -> {
                            findNavController().navigate(R.id.action_mainFragment_to_watchlistFragment)
                        }
                        // A safe cast: if the host activity is not a MainActivity, the click does
                        // nothing.
                        ActionButton.ACTION_LOGOUT -> {
                            (requireActivity() as? MainActivity)?.logOut()
                        }
                        ActionButton.ACTION_LOGIN -> {
                            // The progress dialog stays up until requestForTvCode emits. The
                            // emitted value is then passed to the login destination, and the
                            // dialog is dismissed before navigating.
                            val dialog = requireActivity().createProgressDialog()
                            dialog.show()
                            viewModel.requestForTvCode().observe(viewLifecycleOwner) {
                                dialog.dismiss()
                                findNavController().navigate(
                                    MainFragmentDirections.actionMainFragmentToLoginFragment(it)
                                )
                            }
                        }
                    }
                }
                is Genre -> {
                    val action = MainFragmentDirections.actionMainFragmentToGenreListFragment(item.slug)
                    findNavController().navigate(action)
                }
                is Top -> {
                    // Top.id is nullable, and !! throws if it is null; otherwise it is converted
                    // to Long like a Post id.
                    val action = MainFragmentDirections.actionMainFragmentToDetailFragment(item.id!!.toLong())
                    findNavController().navigate(action)
                }
                is More -> {
                    row?.id?.toInt()!!
                }
            }
        }
    }
}
