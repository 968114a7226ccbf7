/*
 * Sets a view's top padding to the system bar inset plus the top of the passed rect. It keeps the
 * other three paddings and returns the insets unchanged.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

internal object FeedSystemInsetsPaddingListener : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(
        view: View,
        windowInsetsCompat: WindowInsetsCompat,
        rect: Rect,
    ): WindowInsetsCompat {
        // Example: a 63 px system bar top and a rect.top of 16 give 79 px. This replaces the old
        // top padding rather than adding to it.
        view.setPadding(
            view.paddingLeft,
            windowInsetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars(),
            ).top + rect.top,
            view.paddingRight,
            view.paddingBottom,
        )

        return windowInsetsCompat
    }
}
