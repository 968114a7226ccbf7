/*
 * Insets listener for the bottom edge: sets the view's bottom padding to the navigation bar inset
 * plus rect.bottom, keeps the other paddings, and returns the insets unchanged.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view

import android.graphics.Rect
import android.view.View

import androidx.core.view.WindowInsetsCompat

internal object ChildrenPositionBottomInsetsListener : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(view: View,
                        insets: WindowInsetsCompat,
                        rect: Rect) = insets.apply {
        // For example, a 48px navigation bar with rect.bottom of 16 gives 64px of bottom padding.
        val bottomInset = getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + rect.bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomInset)
    }
}
