/*
 * Binds the in-progress topic invitation card by showing only its description; unlike
 * FeedTopicInvitationHolder, it sets no click handlers and reports nothing to a listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import ru.jaltatec.app.databinding.ItemFeedTopicInvitationProgressBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedTopicInvitationProgressItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

class FeedTopicInvitationProgressHolder(
    val viewBinding: ItemFeedTopicInvitationProgressBinding
) : FeedItemHolder<FeedTopicInvitationProgressItem>(viewBinding.root) {

    override fun applyData(data: FeedTopicInvitationProgressItem) {
        viewBinding.invitationTextView.text = data.description
    }
}
