/*
 * Wraps one reward for the mark details list; its itemId follows the reward's own hashCode through
 * the data-class hash.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.FeedItem

/**
 * The reward the mark brought.
 */
data class MarkDetailsRewardItem(
    val reward: MarkDetailsReward,
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.MARK_DETAILS_REWARD
}
