/*
 * Adds spacing only around FEED_RATINGS_WRAPPER rows. The base offsets are applied first; for that
 * view type all four sides are then replaced with the constructor values, which default to 0dp on
 * the sides and 8dp above and below.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core_ui.toPx

/**
 * Spaces the widgets carousel from its neighbours. Every other view type keeps the offsets from the base class.
 */
open class FeedRatingWrapperItemDecoration(
    private val leftPadding: Int = 0.toPx(),
    private val rightPadding: Int = 0.toPx(),
    private val topPadding: Int = 8.toPx(),
    private val bottomPadding: Int = 8.toPx(),
) : FeedItemDecoration() {

    private val viewTypes = listOf(
        FeedItem.ViewType.FEED_RATINGS_WRAPPER.ordinal,
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Calling super first leaves other view types with the base offsets. With the defaults,
        // two neighbouring carousels are 16dp apart: 8dp below one plus 8dp above the next.
        super.getItemOffsets(outRect, view, parent, state)
        if (getItemViewType(parent, view) in viewTypes) {
            outRect.left = leftPadding
            outRect.right = rightPadding
            outRect.top = topPadding
            outRect.bottom = bottomPadding
        }
    }
}
