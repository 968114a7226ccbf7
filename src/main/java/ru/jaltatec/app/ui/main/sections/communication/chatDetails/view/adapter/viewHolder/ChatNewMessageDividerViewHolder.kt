package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder

import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemChatTextNewMessagesDividerBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatNewMessageDivider
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

/**
 * The "new messages" divider, in the chat history and in the feed lists alike.
 */
class ChatNewMessageDividerViewHolder(
    val viewBinding: ItemChatTextNewMessagesDividerBinding
) : FeedItemHolder<ChatNewMessageDivider>(viewBinding.root) {

    override fun applyData(data: ChatNewMessageDivider) {
        // Empty text falls back to the default label; otherwise every "null" substring is removed.
        viewBinding.text.text = if (data.text.isEmpty()) {
            viewBinding.root.context.getString(R.string.new_messages)
        } else {
            data.text.replace("null", "")
        }
    }
}
