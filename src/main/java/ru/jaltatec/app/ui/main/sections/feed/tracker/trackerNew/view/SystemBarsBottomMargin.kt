/*
 * Window-insets handler that sets a view's bottom margin to the system bars' bottom inset plus a
 * base margin.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat

internal object SystemBarsBottomMargin : (View, WindowInsetsCompat, Rect, Rect) -> WindowInsetsCompat {
    override fun invoke(
        view: View,
        insets: WindowInsetsCompat,
        padding: Rect,
        margin: Rect
    ): WindowInsetsCompat {
        val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The cast requires the view's parent to be a ConstraintLayout; any other layout params
        // type throws ClassCastException.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // For example, a 48 px bar inset and a 16 px base margin give a 64 px bottom margin.
        layoutParams.bottomMargin = barsInsets.bottom + margin.bottom
        view.layoutParams = layoutParams
        // The insets are returned unconsumed, so other handlers still receive them.
        return insets
    }
}
