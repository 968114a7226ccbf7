/*
 * Sets the top margin of the receiving view in the expanded constraint set to the status bar
 * height plus 8 passed through toPx. It returns the insets unchanged.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.FragmentFeedBinding
import ru.jaltatec.core_ui.toPx

internal class FeedExpandedInsetsListener(
    private val binding: FragmentFeedBinding,
) : (View, WindowInsetsCompat, Rect, Rect) -> WindowInsetsCompat {
    override fun invoke(
        view: View,
        windowInsetsCompat: WindowInsetsCompat,
        rect: Rect,
        margins: Rect,
    ): WindowInsetsCompat {
        // The listener's own view id, not a fixed id, selects which constraint gets the margin.
        val constraintSet = binding.root.getConstraintSet(R.id.expanded)
        val top = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // Example: if toPx returns 24, a 72 px status bar gives a 96 px margin. The rect and
        // margins arguments are ignored.
        val px = 8.toPx()
        constraintSet.setMargin(
            view.id,
            ConstraintSet.TOP,
            top + px,
        )

        return windowInsetsCompat
    }
}
