/*
 * Lets a holder with its own inner list report which inner items are visible.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View

interface FeedInnerScrollableHolder {
    fun checkVisibleItems(mView: View, globalPosition: Int)
}
