/*
 * Gives mark-details list items spacing according to their holder type. Listed holder types get no
 * offsets, the all-marks holder gets its own larger margins, and every other holder gets the
 * default padding held in the fields.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.core_ui.toPx

class MarkDetailsItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * The default offsets are converted through toPx once, when the decoration is created, and
     * reused for every item.
     */
    private val startPadding = 20.toPx()
    private val endPadding = 20.toPx()
    private val topPadding = 12.toPx()
    private val bottomPadding = 0.toPx()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call resets outRect to zero, so the early return below leaves these holders
        // with no offsets.
        super.getItemOffsets(outRect, view, parent, state)
        // This can be null for a view not held by this list; null matches no check and gets the
        // default padding.
        val viewHolder = parent.findContainingViewHolder(view)
        if (viewHolder is MarkDetailsHeaderViewHolder ||
            viewHolder is MarkDetailsRewardViewHolder ||
            viewHolder is MarkDetailsBannerFeedHolder ||
            viewHolder is MarkDetailsSingleMarkViewHolder ||
            viewHolder is MarkDetailsDoubleMarkViewHolder ||
            viewHolder is MarkDetailsSubjectSummaryHolder ||
            viewHolder is CommonRatingViewHolder) {
            return
        }
        if (viewHolder is MarkDetailsAllMarksViewHolder) {
            outRect.left = 20.toPx()
            outRect.right = 20.toPx()
            outRect.top = 26.toPx()
            outRect.bottom = 30.toPx()

            return
        }

        outRect.left = startPadding
        outRect.right = endPadding
        outRect.top = topPadding
        outRect.bottom = bottomPadding
    }
}
