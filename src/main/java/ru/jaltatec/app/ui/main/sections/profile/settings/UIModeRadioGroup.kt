/*
 * Lets one RadioCheckable child be checked at a time. Each such child added gets the same
 * listener, and checkedView records which child is on. When a child turns on, the listener
 * unchecks the one recorded before it. Children of other types are laid out but take no part in
 * the choice.
 */
package ru.jaltatec.app.ui.main.sections.profile.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Horizontal group of RadioCheckable children (the light/dark/system cards): checking one child
 * unchecks the one checked before.
 */
class UIModeRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var checkedView: View? = null

    private val childOnCheckedChangeListener = object : RadioCheckable.OnCheckedChangeListener {
        override fun onCheckedChanged(radioView: View, isChecked: Boolean) {
            // The identity check ignores a repeated check of the current child, which would
            // otherwise uncheck the child just chosen.
            if (isChecked && checkedView !== radioView) {
                val previous = checkedView
                // checkedView moves to the new child before the old one is unchecked. The old
                // child's own false callback then no longer matches checkedView and leaves the new
                // choice alone.
                checkedView = radioView
                (previous as? RadioCheckable)?.isChecked = false
            } else if (!isChecked && checkedView === radioView) {
                checkedView = null
            }
        }
    }

    /**
     * Returns View.NO_ID when nothing is checked or when the checked child has no id.
     */
    val checkedId: Int
        get() = checkedView?.id ?: View.NO_ID

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is RadioCheckable) {
            child.addOnCheckChangeListener(childOnCheckedChangeListener)
            // A child that arrives already checked replaces whichever child was checked before.
            if (child.isChecked) {
                (checkedView as? RadioCheckable)?.isChecked = false
                checkedView = child
            }
        }
        super.addView(child, index, params)
    }

    override fun removeView(view: View?) {
        (view as? RadioCheckable)?.removeOnCheckChangeListener(childOnCheckedChangeListener)
        // After the checked child leaves, checkedId reports NO_ID.
        if (checkedView === view) checkedView = null
        super.removeView(view)
    }
}
