/*
 * Gives topic-invitation rows in the feed list fixed spacing: when a row's view type is in
 * topicInvitationViewTypes, all four offsets are replaced by the constructor paddings (0 at the
 * sides and 6.toPx() above and below by default).
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core_ui.toPx

open class FeedTopicInvitationItemDecoration(
    private val leftPadding: Int = 0.toPx(),
    private val rightPadding: Int = 0.toPx(),
    private val topPadding: Int = 6.toPx(),
    private val bottomPadding: Int = 6.toPx(),
) : FeedItemDecoration() {

    private val topicInvitationViewTypes = listOf(
        FeedItem.ViewType.FEED_TOPIC_INVITATION.ordinal,
        FeedItem.ViewType.FEED_TOPIC_INVITATION_PROGRESS.ordinal,
        FeedItem.ViewType.FEED_TOPIC_INVITATION_PROGRESS.ordinal,
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base offsets are set first, so rows of any other view type keep what the superclass
        // gives them, and only matching rows are overwritten.
        super.getItemOffsets(outRect, view, parent, state)
        if (getItemViewType(parent, view) in topicInvitationViewTypes) {
            outRect.left = leftPadding
            outRect.right = rightPadding
            outRect.top = topPadding
            outRect.bottom = bottomPadding
        }
    }
}
