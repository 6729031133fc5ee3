/*
 * Shows the detail page for one movie or series, chosen by the item id in the navigation
 * arguments. Once the view exists, the view model's detail result decides the type. The fragment
 * then stores the response, starts the background cover load and builds one overview row. That
 * row's buttons depend on the stream flag, the login state, the trailers and the bookmark state.
 * Clicks read the stored response and isSeries, so they rely on that result having arrived. Play
 * shows a progress dialog, waits for stream info and then navigates to the player or the series
 * picker; the trailer button navigates to the trailer picker with the loaded poster bitmap.
 */
package info.alvevex.shast_nama.ui.detail

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.DetailsSupportFragmentBackgroundController
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SparseArrayObjectAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.models.ActionButton
import info.alvevex.shast_nama.data.models.DetailResponse
import info.alvevex.shast_nama.data.models.MovieResponse
import info.alvevex.shast_nama.data.models.MovieStreamResponse
import info.alvevex.shast_nama.data.models.SeriesResponse
import info.alvevex.shast_nama.data.models.SeriesStreamResponse
import info.alvevex.shast_nama.data.models.Trailer
import info.alvevex.shast_nama.data.models.amILogin
import info.alvevex.shast_nama.utils.createProgressDialog
import javax.inject.Inject

@AndroidEntryPoint
class DetailFragment : Hilt_DetailFragment() {
    companion object {
        const val SHARED_ELEMENT_NAME = "SHARED_ELEMENT_NAME"
        private const val TAG = "VideoDetailsFragment"
        private const val ACTION_PLAY: Long = 1
        private const val DETAIL_THUMB_WIDTH = 274
        private const val DETAIL_THUMB_HEIGHT = 274

        private const val NUM_COLS = 10
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val viewModel: DetailViewModel by viewModels()
    private val args: DetailFragmentArgs by navArgs()

    /**
     * Installed as the fragment's adapter in onCreate so the page has an adapter before any data
     * arrives; buildDetails later swaps the fragment's adapter for rowsAdapter.
     */
    private lateinit var mAdapter: ArrayObjectAdapter
    private lateinit var mPresenterSelector: ClassPresenterSelector
    /**
     * Draws the parallax cover behind the rows; its coverBitmap is assigned in
     * initializeBackground.
     */
    private lateinit var mDetailsBackground: DetailsSupportFragmentBackgroundController
    private lateinit var rowsAdapter: ArrayObjectAdapter

    /**
     * Copied from the navigation arguments in onCreate and used for the detail and stream
     * requests; bookmark calls use the response id instead.
     */
    private var itemId: Long = 0
    /**
     * Poster bitmap from the first Glide load that succeeds. It is kept on the instance so later
     * buildDetails calls reuse it, and it is passed to the series and trailer screens.
     */
    private var coverBitmap: Bitmap? = null

    private var movieResponse: MovieResponse? = null
    private var seriesResponse: SeriesResponse? = null

    /**
     * Set by the detail observer before processing; every action handler uses it to pick
     * movieResponse or seriesResponse.
     */
    private var isSeries: Boolean = false

    private var detailsOverview: DetailsOverviewRow? = null
    /**
     * Holds the overview row's buttons keyed by slot: 1004 play, 1006 trailer and 1008 bookmark.
     * SparseArrayObjectAdapter orders items by key, so the buttons appear in that order. It is
     * null until buildDetails runs.
     */
    private var actionButtonAdapter: SparseArrayObjectAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArguments()

        mPresenterSelector = ClassPresenterSelector()
        mAdapter = ArrayObjectAdapter(mPresenterSelector)
        // The empty adapter shares mPresenterSelector and stays on the fragment until the detail
        // response arrives.
        adapter = mAdapter

        mDetailsBackground = DetailsSupportFragmentBackgroundController(this)
        mDetailsBackground.enableParallax()

        // Handle clicks on the detail action buttons.
        onItemViewClickedListener = OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            onActionClick(itemViewHolder, item, rowViewHolder, row)
        }
    }

    /**
     * Dispatches on the clicked Action's id. The item is cast without a check, so any non-Action
     * item would throw a ClassCastException here.
     */
    private fun onActionClick(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        val action = item as Action
        when {
            // Bookmark ids come from the stored response, not itemId; a null response or id throws
            // at the !! before the view model is called.
            action.id == ActionButton.ACTION_ADD_BOOKMARK -> {
                if (isSeries) {
                    viewModel.addToBookmark(
                        seriesResponse?.id!!.toLong(),
                        seriesResponse?.title,
                        seriesResponse?.namaScore,
                        seriesResponse?.image?.poster?.large
                    )
                } else {
                    viewModel.addToBookmark(
                        movieResponse?.id!!.toLong(),
                        movieResponse?.title,
                        movieResponse?.namaScore,
                        movieResponse?.image?.poster?.large
                    )
                }
                // The button flips at once rather than waiting on the view model; the
                // containsBookmark observer from buildDetails can still set slot 1008 again if its
                // value changes.
                toggleBookmarkButton(ActionButton.ACTION_ADD_BOOKMARK)
            }
            action.id == ActionButton.ACTION_REMOVE_BOOKMARK -> {
                if (isSeries) {
                    viewModel.removeFromBookmark(
                        seriesResponse?.id!!.toLong()
                    )
                } else {
                    viewModel.removeFromBookmark(
                        movieResponse?.id!!.toLong()
                    )
                }
                toggleBookmarkButton(ActionButton.ACTION_REMOVE_BOOKMARK)
            }
            // Reachable only when buildDetails filled slot 1004, that is, when stream is true and
            // the user is logged in.
            action.id == ActionButton.ACTION_PLAY -> {
                if (isSeries) {
                    showSeriesStream()
                } else {
                    showMovieStream()
                }
            }
            action.id == ActionButton.ACTION_PLAY_TRAILER -> {
                // Trailers, title and plot must be non-null here; any null throws at the !!.
                val trailers = if (isSeries) seriesResponse?.trailers!!
                else movieResponse?.trailers!!
                // If the poster load has not finished, a 1x1 ARGB_8888 bitmap is passed so the
                // argument is never null.
                val directions = DetailFragmentDirections.actionDetailFragmentToTrailerSelectFragment(
                    trailers.toTypedArray(),
                    coverBitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
                    if (isSeries) seriesResponse?.title!!
                    else movieResponse?.title!!,
                    if (isSeries) seriesResponse?.persianPlot!!
                    else movieResponse?.persianPlot!!
                )
                findNavController().navigate(directions)
            }
        }
    }

    /**
     * Each call shows a new progress dialog and adds a new observer on the stream request for
     * itemId with the series flag false.
     */
    private fun showMovieStream() {
        val dialog = requireActivity().createProgressDialog()
        dialog.show()
        // Set by the cancel listener; the request keeps running, and the flag only decides whether
        // navigation happens.
        var isCanceled = false
        dialog.setOnCancelListener { isCanceled = true }
        viewModel.getStreamInfo(itemId, false).observe(viewLifecycleOwner) { response ->
            (response as? MovieStreamResponse)?.let {
                // Results that are not a MovieStreamResponse fail the safe cast and are ignored,
                // so the dialog stays open; the first match dismisses it.
                dialog.dismiss()
                if (isCanceled)
                    return@observe
                // Missing title, plot or image fields become empty strings. Every "link" in the
                // poster and cover URLs is replaced with "http" before they reach the player.
                val directions =
                    DetailFragmentDirections.actionDetailFragmentToVideoPlayerFragment(
                        it.convertToAppMediaInfo(
                            movieResponse?.title ?: "",
                            movieResponse?.persianPlot ?: "",
                            movieResponse?.image?.poster?.medium?.replace("link", "http") ?: "",
                            movieResponse?.image?.cover?.replace("link", "http") ?: ""
                        )
                    )
                findNavController().navigate(directions)
            }
        }
    }

    /**
     * Same cancel handling as showMovieStream, but the request uses the series flag true and only
     * a SeriesStreamResponse is accepted.
     */
    private fun showSeriesStream() {
        val dialog = requireActivity().createProgressDialog()
        dialog.show()
        var isCanceled = false
        dialog.setOnCancelListener { isCanceled = true }
        viewModel.getStreamInfo(itemId, true).observe(viewLifecycleOwner) { response ->
            (response as? SeriesStreamResponse)?.let {
                dialog.dismiss()
                // Titles, seasons, plot and images are copied from the stored series before the
                // cancel check, so the stream object is filled even when no navigation follows; a
                // null in any of them throws.
                it.title = seriesResponse?.persianTitle!!
                it.englishTitle = seriesResponse?.title!!
                it.seasons = seriesResponse?.seasons!!
                it.desc = seriesResponse?.persianPlot!!
                it.coverImage = seriesResponse?.image?.cover?.replace("link", "http")!!
                it.image = seriesResponse?.image?.poster?.medium?.replace("link", "http")!!
                if (isCanceled)
                    return@observe
                val directions =
                    DetailFragmentDirections.actionDetailFragmentToSeriesSelectFragment(
                        it, coverBitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                findNavController().navigate(directions)
            }
        }
    }

    private fun readArguments() {
        itemId = args.itemId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so a recreated view observes again and rebuilds the
        // rows.
        viewModel.getItemDetail(itemId).observe(viewLifecycleOwner) { response ->
            when (response.id) {
                // isSeries is set before processing because later clicks branch on it.
                DetailResponse.MOVIE -> {
                    isSeries = false
                    processMovie(response.data as MovieResponse)
                }
                DetailResponse.SERIES -> {
                    isSeries = true
                    processSeries(response.data as SeriesResponse)
                }
                // An unknown type shows a toast and pops this screen off the back stack.
                DetailResponse.NO_TYPE -> {
                    Toast.makeText(requireContext(), "Unknown Type", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Both the cover URL and the large poster URL must be present, or the !! throws; each has
     * "link" replaced with "http" before loading.
     */
    private fun processSeries(seriesResponse: SeriesResponse) {
        this.seriesResponse = seriesResponse
        initializeBackground(seriesResponse.image?.cover?.replace("link", "http")!!)
        buildDetails(seriesResponse, seriesResponse.image?.poster?.large?.replace("link", "http")!!)
    }

    private fun processMovie(movieResponse: MovieResponse) {
        this.movieResponse = movieResponse
        initializeBackground(movieResponse.image?.cover?.replace("link", "http")!!)
        buildDetails(movieResponse, movieResponse.image?.poster?.large?.replace("link", "http")!!)
    }

    /**
     * Builds a fresh rows adapter with presenters for overview rows and list rows, adds one
     * DetailsOverviewRow for item and makes it the fragment's adapter. The row's image and buttons
     * fill in as their loads return.
     */
    private fun buildDetails(item: Any, thumbImage: String) {
        val selector = ClassPresenterSelector()

        // Attach your media item details presenter to the row presenter:
        val rowPresenter =
            FullWidthDetailsOverviewRowPresenter(
                DetailsDescriptionPresenter())
        selector.addClassPresenter(DetailsOverviewRow::class.java, rowPresenter)
        selector.addClassPresenter(ListRow::class.java, ListRowPresenter())
        rowsAdapter = ArrayObjectAdapter(selector)

        val detailsOverview = DetailsOverviewRow(item)

        // A bitmap kept from an earlier build is reused, so the poster is fetched again only while
        // coverBitmap is null.
        if (coverBitmap == null) {
            // A no-argument CustomTarget requests the image at its original size. The callback
            // only sets the drawable on the row, and the row then redraws. The load belongs to this
            // fragment, so Glide drops it when the fragment is destroyed.
            Glide.with(this)
                .asBitmap()
                .load(thumbImage)
                .into(object : CustomTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        coverBitmap = resource
                        detailsOverview.imageDrawable = BitmapDrawable(resources, resource)
                    }

                    // No-op: the bitmap stays referenced by coverBitmap and by the row drawable
                    // until this fragment is destroyed.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                })
        } else {
            detailsOverview.imageDrawable = BitmapDrawable(resources, coverBitmap)
        }

        // A new adapter is made on each build, and toggleBookmarkButton writes into whichever one
        // is current.
        actionButtonAdapter = SparseArrayObjectAdapter()

        // Stays 0 if item is neither a MovieResponse nor a SeriesResponse.
        var id = 0L

        if (item is MovieResponse) {
            id = item.id!!.toLong()

            // Play appears only when the item is streamable and amILogin() is true for the
            // injected preferences. Movies get the watch_movie label; series below get
            // show_episodes.
            if (item.stream && sharedPreferences.amILogin())
                actionButtonAdapter!!.set(
                    1004,
                    Action(
                        ActionButton.ACTION_PLAY,
                        resources.getString(R.string.watch_movie)
                    ))

            // A null or empty trailer list leaves slot 1006 empty, so the trailer click handler
            // only runs when there is a list.
            if (!item.trailers.isNullOrEmpty())
                actionButtonAdapter!!.set(
                    1006,
                    Action(
                        ActionButton.ACTION_PLAY_TRAILER,
                        resources.getString(R.string.watch_trailer)
                    ))
        }

        if (item is SeriesResponse) {
            id = item.id!!.toLong()

            if (item.stream && sharedPreferences.amILogin())
            actionButtonAdapter!!.set(
                1004,
                Action(
                    ActionButton.ACTION_PLAY,
                    resources.getString(R.string.show_episodes)
                ))

            if (!item.trailers.isNullOrEmpty())
                actionButtonAdapter!!.set(
                    1006,
                    Action(
                        ActionButton.ACTION_PLAY_TRAILER,
                        resources.getString(R.string.watch_trailer)
                    ))

        }

        // true means the item is already bookmarked, so slot 1008 shows the remove button; false
        // shows the add button. Each buildDetails call adds another observer.
        viewModel.containsBookmark(id).observe(viewLifecycleOwner) {
            if (it) {
                toggleBookmarkButton(ActionButton.ACTION_ADD_BOOKMARK)
            } else {
                toggleBookmarkButton(ActionButton.ACTION_REMOVE_BOOKMARK)
            }
        }

        // The row keeps this build's adapter, and the field is replaced on every build.
        detailsOverview.actionsAdapter = actionButtonAdapter
        this.detailsOverview = detailsOverview
        rowsAdapter.add(detailsOverview)
        adapter = rowsAdapter
    }

    // ACTION_ADD_BOOKMARK: item is bookmarked, show the remove button; ACTION_REMOVE_BOOKMARK: not
    // bookmarked, show the add button
    private fun toggleBookmarkButton(state: Long) {
        // Calls made before buildDetails have no buttons to update, so they return here.
        if (actionButtonAdapter == null)
            return
        // Starts as a remove action; a state that matches neither constant keeps this id and label
        // with no icon.
        val bookmark = Action(
            ActionButton.ACTION_REMOVE_BOOKMARK,
            resources.getString(R.string.remove_bookmark)
        )
        // Example: after an add, state is ACTION_ADD_BOOKMARK, so the slot gets an action with id
        // ACTION_REMOVE_BOOKMARK; the next click then takes the remove branch in onActionClick.
        if (state == ActionButton.ACTION_ADD_BOOKMARK) {
            bookmark.label1 = resources.getString(R.string.remove_bookmark)
            bookmark.id = ActionButton.ACTION_REMOVE_BOOKMARK
            bookmark.icon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_baseline_remove_circle_24,
                null
            )
        } else if (state == ActionButton.ACTION_REMOVE_BOOKMARK) {
            bookmark.label1 = resources.getString(R.string.add_bookmark)
            bookmark.id = ActionButton.ACTION_ADD_BOOKMARK
            bookmark.icon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_baseline_add_circle_24,
                null
            )
        }
        // Setting key 1008 replaces the previous bookmark button instead of adding a second one.
        actionButtonAdapter!!.set(
            1008,
            bookmark
        )
        // Marks every slot as changed so the row rebinds the new label and icon.
        actionButtonAdapter?.notifyArrayItemRangeChanged(0, actionButtonAdapter?.size()!!)
    }

    /**
     * Loads the cover through the view model, gives it to the parallax background, then notifies
     * all rows of mAdapter so they redraw.
     */
    private fun initializeBackground(imgAddress: String) {
        viewModel.getCoverImage(requireContext(), imgAddress).observe(viewLifecycleOwner) {
            mDetailsBackground.coverBitmap = it
            mAdapter.notifyArrayItemRangeChanged(0, mAdapter.size())

            // The same bitmap is assigned and the rows notified once more, 1000 ms later on the
            // main thread.
            Handler(Looper.getMainLooper())
                .postDelayed({
                    mDetailsBackground.coverBitmap = it
                    mAdapter.notifyArrayItemRangeChanged(0, mAdapter.size())
                }, 1000)
        }
    }
}
