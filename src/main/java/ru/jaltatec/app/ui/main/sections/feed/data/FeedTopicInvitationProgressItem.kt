/*
 * Feed row for a topic invitation in progress; its itemId hashes only the nullable description.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.core.FeedItem

data class FeedTopicInvitationProgressItem(
    val description: String?
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_TOPIC_INVITATION_PROGRESS
}
