/*
 * Insets listener for the top edge: sets the view's top padding to the system bars' top inset plus
 * rect.top, and returns the insets unconsumed.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view

import android.graphics.Rect
import android.view.View

import androidx.core.view.WindowInsetsCompat

internal object ChildrenPositionTopInsetsListener : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(view: View,
                        insets: WindowInsetsCompat,
                        rect: Rect) = insets.apply {
        // For example, a 24px top system bar inset with rect.top of 8 gives a top padding of 32px.
        val topInset = getInsets(WindowInsetsCompat.Type.systemBars()).top + rect.top
        view.setPadding(view.paddingLeft, topInset, view.paddingRight, view.paddingBottom)
    }
}
