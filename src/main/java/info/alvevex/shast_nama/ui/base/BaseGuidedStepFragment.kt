package info.alvevex.shast_nama.ui.base

import android.content.Intent
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction

/**
 * The helpers take a List because some screens override onCreateActions with List; the list
 * leanback hands over is mutable, so actions are added to it in place.
 */
abstract class BaseGuidedStepFragment : GuidedStepSupportFragment() {

    protected fun addAction(
        actions: List<GuidedAction>,
        id: Long,
        title: String,
        desc: String,
        intent: Intent? = null
    ) {
        (actions as MutableList<GuidedAction>).add(
            GuidedAction.Builder(requireContext())
                .id(id)
                .title(title)
                .description(desc)
                .intent(intent)
                .build()
        )
    }

    /**
     * subActions is kept by reference, so entries added to it later still show in the drop-down.
     */
    protected fun addDropDownAction(
        actions: List<GuidedAction>,
        id: Long,
        title: String,
        desc: String,
        subActions: List<GuidedAction>
    ) {
        (actions as MutableList<GuidedAction>).add(
            GuidedAction.Builder(requireContext())
                .id(id)
                .title(title)
                .description(desc)
                .subActions(subActions)
                .build()
        )
    }
}
