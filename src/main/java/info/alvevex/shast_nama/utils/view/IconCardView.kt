/*
 * A focusable leanback card showing an icon, a title and a detail line from an inflated
 * ViewIconCardBinding; titleText, detailText and setIcon read or write that binding's views.
 */
package info.alvevex.shast_nama.utils.view

import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.leanback.widget.BaseCardView

import info.alvevex.shast_nama.databinding.ViewIconCardBinding

class IconCardView(context: Context) : BaseCardView(context) {

    /**
     * Assigned in init; until then the accessors read null and ignore writes.
     */
    private var binding: ViewIconCardBinding? = null

    var titleText: String?
        get() = binding?.textOptionTitle?.text?.toString()
        set(value) {
            binding?.textOptionTitle?.text = value
        }

    var detailText: String?
        get() = binding?.textOptionValue?.text?.toString()
        set(value) {
            binding?.textOptionValue?.text = value
        }

    init {
        buildIconCardView()
    }

    private fun buildIconCardView() {
        // Both flags let the card take focus from D-pad and touch navigation.
        isFocusable = true
        isFocusableInTouchMode = true
        // A main-only card has no info or extra region.
        setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY)
        // attachToRoot true adds the inflated layout as this card's child.
        binding = ViewIconCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setIcon(@DrawableRes res: Int) {
        binding?.imageOption?.setImageResource(res)
    }

    /**
     * Returning false lets alpha changes draw without an offscreen buffer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }
}
