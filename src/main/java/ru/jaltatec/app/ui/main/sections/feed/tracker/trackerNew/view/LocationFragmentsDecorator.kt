/*
 * Spaces TrackFragmentHolder items in a RecyclerView. Every item gets 18.toPx() on the sides and
 * 6.toPx() at the bottom. The first attached child of each groupId gets a 36.toPx() top, and the
 * rest get 6.toPx().
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.core.toPx

class LocationFragmentsDecorator : RecyclerView.ItemDecoration() {
    private val startPadding = 18.toPx()
    private val endPadding = 18.toPx()
    private val topPadding = 6.toPx()
    private val bottomPadding = 6.toPx()
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val holder = parent.getChildViewHolder(view)
        super.getItemOffsets(outRect, view, parent, state)
        // The first visible holder of each group gets a larger top offset
        val firstHolders = parent.children.map {
            parent.findContainingViewHolder(it)
        }.groupBy {
            it as TrackFragmentHolder<*>
            it.groupId
        }.mapValues {
            it.value.firstOrNull()
        }.map { it.value }
        // For attached groupIds 1, 1, 2, the first and third holders get the 36.toPx() top.
        if (firstHolders.contains(holder)) {
            outRect.left = startPadding
            outRect.right = endPadding
            outRect.top = 36.toPx()
            outRect.bottom = bottomPadding
        } else {
            outRect.left = startPadding
            outRect.right = endPadding
            outRect.top = topPadding
            outRect.bottom = bottomPadding
        }
    }
}
