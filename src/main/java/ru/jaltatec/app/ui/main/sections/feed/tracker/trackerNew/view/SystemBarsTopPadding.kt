/*
 * Window-insets handler that sets a view's top padding to the system bars' top inset plus a base
 * padding.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

internal object SystemBarsTopPadding : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat{
    override fun invoke(
        view: View,
        insets: WindowInsetsCompat,
        padding: Rect
    ): WindowInsetsCompat {
        val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // For example, a 24 px status bar and 8 px base padding give 32 px of top padding.
        val topPadding = barsInsets.top + padding.top
        // The left, right and bottom padding are kept from the view's current values.
        view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
        return insets
    }
}
