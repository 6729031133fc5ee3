package info.alvevex.shast_nama.ui.base

import android.os.Bundle
import android.view.View
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import info.alvevex.shast_nama.ui.main.CardPresenter

/**
 * A grid of cards fed with paged items. Subclasses load their items in fetchData, once the view
 * exists, and hand each PagingData to submitData.
 */
abstract class BasePagingGridFragment : VerticalGridSupportFragment() {

    private val gridAdapter = PagingObjectAdapter()

    private val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        },
        gridAdapter
    )

    abstract fun onItemClick(item: Any?)

    abstract fun fetchData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gridPresenter = VerticalGridPresenter().apply { numberOfColumns = COLUMNS }
        adapter = gridAdapter
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            onItemClick(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchData()
    }

    /**
     * Suspends while the data is collected; a newer call replaces the older data.
     */
    suspend fun <T : Any> submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData.map<T, Any> { it })
    }

    /**
     * Cards read their items from the differ; getItem tells the pager which positions are shown,
     * so the next page loads as the user moves down the grid.
     */
    private inner class PagingObjectAdapter : ObjectAdapter(CardPresenter()), ListUpdateCallback {
        override fun size(): Int = differ.itemCount

        override fun get(position: Int): Any? = differ.getItem(position)

        override fun onInserted(position: Int, count: Int) =
            notifyItemRangeInserted(position, count)

        override fun onRemoved(position: Int, count: Int) =
            notifyItemRangeRemoved(position, count)

        override fun onMoved(fromPosition: Int, toPosition: Int) =
            notifyItemMoved(fromPosition, toPosition)

        override fun onChanged(position: Int, count: Int, payload: Any?) =
            notifyItemRangeChanged(position, count, payload)
    }

    companion object {
        private const val COLUMNS = 4
    }
}
