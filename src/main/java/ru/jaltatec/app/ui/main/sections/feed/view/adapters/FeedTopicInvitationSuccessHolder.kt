/*
 * Holds a feed row for a topic invitation success item; applyData sets nothing, so the row always
 * shows its layout as inflated, whatever the item contains.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import ru.jaltatec.app.databinding.ItemFeedTopicInvitationSuccessBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedTopicInvitationSuccessItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

class FeedTopicInvitationSuccessHolder(val viewBinding : ItemFeedTopicInvitationSuccessBinding) : FeedItemHolder<FeedTopicInvitationSuccessItem>(viewBinding.root) {

    override fun applyData(data: FeedTopicInvitationSuccessItem) {
    }


}
