/*
 * Shows a notice, given as a string resource by its item, in place of the comments.
 */
package ru.jaltatec.app.ui.main.sections.post.views.adapters

import ru.jaltatec.app.databinding.ItemCommentsMessageBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

/**
 * Shows a notice in place of the comments.
 */
class CommentsMessageViewHolder(
    val viewBinding: ItemCommentsMessageBinding
) : FeedItemHolder<CommentsMessageItem>(viewBinding.root) {

    /**
     * Setting the resource id makes the notice follow the app's language.
     */
    override fun applyData(data: CommentsMessageItem) {
        viewBinding.messageTextView.setText(data.message)
    }
}
