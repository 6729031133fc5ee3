/*
 * Builds a focusable Leanback card whose views come from an inflated layout, then lets callers set
 * the icon directly and the title through a setter.
 */
package info.alvevex.shast_nama.utils.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.BaseCardView

import info.alvevex.shast_nama.R

class GenreCardView(context: Context) : BaseCardView(context) {

    var mIcon: ImageView? = null
    private var mLayout: FrameLayout? = null
    private var mTitle: TextView? = null

    init {
        buildGenreCardView()
    }

    private fun buildGenreCardView() {
        isFocusable = true
        isFocusableInTouchMode = true
        // A main-only card has no info or extra region.
        setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY)
        // Inflating with this card as root attaches the views to it, so the lookups below must run
        // after this line.
        LayoutInflater.from(context).inflate(R.layout.view_genre_card, this)

        // These casts throw if an id is missing or names a different view type.
        mLayout = findViewById<View>(R.id.layout_option_card) as FrameLayout
        mIcon = findViewById<View>(R.id.image_option) as ImageView
        mTitle = findViewById<View>(R.id.text_option_title) as TextView
    }

    fun setTitleText(titleText: String?) {
        mTitle?.text = titleText
    }

    /**
     * Returning false lets the framework skip an offscreen buffer when drawing this card with
     * alpha.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }
}
