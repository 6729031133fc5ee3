/*
 * Makes focusable GenreCardView cards for leanback rows and binds a Genre's name and thumbnail to
 * each. The thumbnail URL goes through the same link-to-http rewrite as in CardPresenter and is
 * loaded, center-cropped, into the card's icon view.
 */
package info.alvevex.shast_nama.ui.main

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.data.models.Genre
import info.alvevex.shast_nama.utils.view.GenreCardView

/**
 * Generates GenreCardViews and binds Genres to them on demand.
 */
class GenreCardPresenter : Presenter() {
    private var defaultBackgroundColor: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        defaultBackgroundColor = ContextCompat.getColor(parent.context,R.color.default_background)

        val view = GenreCardView(parent.context)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as GenreCardView

        if (item is Genre) {
            cardView.setTitleText(item.name)
            // The safe call passes a null thumbnail on as null without rewriting it. mIcon must
            // already exist on the card, because the !! throws otherwise.
            Glide.with(viewHolder.view.context).load(item.thumbnail?.replace("link", "http"))
                .centerCrop()
                .into(cardView.mIcon!!)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
