/*
 * Feed row inviting to topics; itemId hashes both nullable fields, so two rows with equal content
 * share one id.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.TopicFeed

data class FeedTopicInvitationItem(
    val description: String?,
    val topics: List<TopicFeed>?
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_TOPIC_INVITATION
}
