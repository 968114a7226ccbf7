/*
 * Pushes the status bar height into the feed layout's collapsed constraint set as the top margin
 * of the inset-dependent view. It returns the insets untouched, so later handlers still see them.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.FragmentFeedBinding

internal class FeedCollapsedInsetsListener(
    private val binding: FragmentFeedBinding,
) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(
        view: View,
        windowInsetsCompat: WindowInsetsCompat,
        rect: Rect,
    ): WindowInsetsCompat {
        // Only the collapsed set is changed, and the view and rect arguments are not used.
        val constraintSet = binding.root.getConstraintSet(R.id.collapsed)
        constraintSet.setMargin(
            R.id.insetDependentView,
            ConstraintSet.TOP,
            windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top,
        )

        return windowInsetsCompat
    }
}
