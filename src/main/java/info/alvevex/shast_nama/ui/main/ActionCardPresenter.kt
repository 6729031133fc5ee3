/*
 * Supplies leanback rows with IconCardView cards: each view holder gets a new focusable card, and
 * binding copies an ActionButton's title, content and icon onto it.
 */
package info.alvevex.shast_nama.ui.main

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import info.alvevex.shast_nama.data.models.ActionButton
import info.alvevex.shast_nama.utils.view.IconCardView

/**
 * Generates IconCardViews and binds ActionButtons to them on demand.
 */
class ActionCardPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = IconCardView(parent.context)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as IconCardView

        // Items of any other type leave the card untouched, so a recycled card keeps whatever it
        // showed before.
        if (item is ActionButton) {
            cardView.titleText = item.title
            cardView.detailText = item.content
            cardView.setIcon(item.icon)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
