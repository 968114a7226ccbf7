/*
 * A success row with no fields: any two instances are equal, hash alike and share one itemId, the
 * ordinal of its view type.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.core.FeedItem

class FeedTopicInvitationSuccessItem : FeedItem() {
    override val itemId: Long
        get() = viewType.ordinal.toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_TOPIC_INVITATION_SUCCESS

    override fun equals(other: Any?): Boolean = other is FeedTopicInvitationSuccessItem

    override fun hashCode(): Int = viewType.hashCode()
}
