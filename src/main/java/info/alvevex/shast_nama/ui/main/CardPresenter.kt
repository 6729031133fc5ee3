/*
 * Builds ImageCardView cards for leanback rows and fills them from More, Top, Post or Bookmark
 * items. Colors and the fallback image are read from resources every time a view holder is created
 * and kept in fields that the selection override and Glide's error handling read later. Each card
 * recolors itself whenever its selected state changes, and unbinding clears its badge and main
 * images.
 */
package info.alvevex.shast_nama.ui.main

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.db.Bookmark
import info.alvevex.shast_nama.data.models.Post
import info.alvevex.shast_nama.data.models.More
import info.alvevex.shast_nama.data.models.Top
import info.alvevex.shast_nama.utils.px
import kotlin.properties.Delegates

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains an ImageCardView.
 */
class CardPresenter : Presenter() {
    /**
     * Delegates.notNull throws if this is read before onCreateViewHolder assigns it, so
     * updateCardBackgroundColor can only run after that assignment.
     */
    private var sSelectedBackgroundColor by Delegates.notNull<Int>()
    private var sDefaultBackgroundColor by Delegates.notNull<Int>()
    private var mDefaultCardImage: Drawable? = null

    /**
     * Shared by every instance: these size the image on More, Post and Bookmark cards, while Top
     * cards use a fixed 500.px by 230.px.
     */
    companion object {
        var MAIN_WIDTH = 200.px
        var MAIN_HEIGHT = 250.px
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        sDefaultBackgroundColor = ContextCompat.getColor(parent.context, R.color.default_background)
        sSelectedBackgroundColor = ContextCompat.getColor(parent.context, R.color.selected_background)
        mDefaultCardImage = ContextCompat.getDrawable(parent.context, R.drawable.movie)

        val cardView: ImageCardView = object : ImageCardView(parent.context) {
            // The recolor runs before super.setSelected, so the background and info area follow
            // each selection change.
            override fun setSelected(selected: Boolean) {
                updateCardBackgroundColor(this, selected)
                super.setSelected(selected)
            }
        }

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        // Starts every new card in the unselected color.
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as ImageCardView

        // Branches are tested in this order, and an item that matches none of them leaves the
        // card's previous content in place.
        if (item is More) {
            cardView.titleText = cardView.context.getString(R.string.more)
            cardView.contentText = ""
            cardView.setMainImageDimensions(MAIN_WIDTH, MAIN_HEIGHT)
            Glide.with(viewHolder.view.context)
                .load(R.drawable.more)
                .centerCrop()
                .into(cardView.mainImageView)
        }
        else if (item is Top) {
            cardView.titleText = item.title
            cardView.contentText = item.persianPlot.toString()
            cardView.setMainImageDimensions(500.px, 230.px)
            Glide.with(viewHolder.view.context)
                .load(item.image?.cover?.replace("link", "http")!!)
                .centerCrop()
                .error(mDefaultCardImage)
                .into(cardView.mainImageView)
        }
        else if (item is Post) {
            cardView.titleText = item.title.toString()
            cardView.contentText = "امتیاز: " + item.namaScore.toString()
            cardView.setMainImageDimensions(MAIN_WIDTH, MAIN_HEIGHT)
            Glide.with(viewHolder.view.context).load(item.image.poster?.large?.replace("link", "http")!!)
                .centerCrop()
                .error(mDefaultCardImage)
                .into(cardView.mainImageView)
        }
        else if (item is Bookmark) {
            // A bookmark stores its score text in desc and its poster URL in cover.
            cardView.titleText = item.title
            cardView.contentText = item.desc
            cardView.setMainImageDimensions(MAIN_WIDTH, MAIN_HEIGHT)
            Glide.with(viewHolder.view.context).load(item.cover)
                .centerCrop()
                .error(mDefaultCardImage)
                .into(cardView.mainImageView)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val cardView = viewHolder.view as ImageCardView
        // Remove references to images
        cardView.badgeImage = null
        cardView.mainImage = null
    }

    /**
     * Paints the whole card and its info area in the same color so the two match.
     */
    private fun updateCardBackgroundColor(view: ImageCardView, selected: Boolean) {
        val color = if (selected) sSelectedBackgroundColor else sDefaultBackgroundColor

        view.setBackgroundColor(color)
        view.setInfoAreaBackgroundColor(color)
    }

}
