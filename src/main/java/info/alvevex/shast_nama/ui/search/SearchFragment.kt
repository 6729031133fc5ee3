/*
 * Leanback TV search screen that sends submitted text, a search intent that launched the activity,
 * or a speech result to SearchViewModel, and shows the answer as one row of post cards. The view
 * model's LiveData is observed from onViewCreated. Each emission replaces the contents of
 * rowsAdapter, which the search framework reads through getResultsAdapter. Clicking a Post card
 * navigates to its detail screen by id.
 */
package info.alvevex.shast_nama.ui.search

import android.app.Activity.RESULT_OK
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SpeechRecognitionCallback
import androidx.navigation.fragment.findNavController
import com.google.android.gms.actions.SearchIntents
import dagger.hilt.android.AndroidEntryPoint
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.ui.main.CardPresenter

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(),
        SearchSupportFragment.SearchResultProvider,
        SpeechRecognitionCallback {
    /**
     * Cleared before each search and on each emission, then given one row, so it never holds more
     * than one row.
     */
    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
    private val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSearchResultProvider(this)
        title = getString(R.string.search_title)
        setSpeechRecognitionCallback(this)
        setOnItemViewClickedListener(OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            onItemClickListener(itemViewHolder, item, rowViewHolder, row)
        })
        // If the activity was started by a search intent, its query runs at once; LiveData keeps
        // the result until the observer attaches in onViewCreated.
        val searchIntent = requireActivity().intent
        val action = searchIntent.action

        if (Intent.ACTION_SEARCH == action || SearchIntents.ACTION_SEARCH == action) {
            val query = searchIntent.getStringExtra(SearchManager.QUERY)
            onQueryTextSubmit(query)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToSearchResult()
    }

    private fun subscribeToSearchResult() {
        viewModel.searchResult.observe(viewLifecycleOwner) { searchResult ->
            val presenter = CardPresenter()
            val adapter = ArrayObjectAdapter(presenter)
            rowsAdapter.clear()
            // A null posts list still yields a row with a header and no cards.
            searchResult.second.posts?.let { adapter.addAll(0, it) }
            val headerFormat = resources.getString(R.string.search_result)
            // The query stored with the response fills the header format, so the row names the
            // words that produced it.
            val headerItem = HeaderItem(0, String.format(headerFormat, searchResult.first))
            val row = ListRow(headerItem, adapter)
            rowsAdapter.add(row)
        }
    }

    private fun queryByWords(words: String?): Boolean {
        // Null, or fewer than three characters, returns false and starts no search: "ab" does
        // nothing, while "abc" clears the rows and asks the view model.
        return if (words != null && words.length >= 3) {
            rowsAdapter.clear()
            if (!TextUtils.isEmpty(words)) {
                viewModel.searchForWords(words)
            }
            true
        } else {
            false
        }
    }

    override fun getResultsAdapter(): ObjectAdapter {
        return rowsAdapter
    }

    /**
     * Typing alone never searches; only a submitted query does.
     */
    override fun onQueryTextChange(newQuery: String?): Boolean {
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return queryByWords(query)
    }

    private fun onItemClickListener(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        if (item is Post) {
            onPostClicked(item)
        }
    }

    private fun onPostClicked(post: Post) {
        val action = SearchFragmentDirections.actionSearchFragmentToDetailFragment(post.id.toLong())
        findNavController().navigate(action)
    }

    override fun recognizeSpeech() {
        startActivityForResult(recognizerIntent, SPEECH_INTENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // With submit set to true, setSearchQuery puts the recognized text in the search box and
        // submits it, reaching onQueryTextSubmit.
        if (requestCode == SPEECH_INTENT && resultCode == RESULT_OK) {
            setSearchQuery(data, true)
        }
    }

    companion object {
        private const val SPEECH_INTENT = 1001
    }
}
