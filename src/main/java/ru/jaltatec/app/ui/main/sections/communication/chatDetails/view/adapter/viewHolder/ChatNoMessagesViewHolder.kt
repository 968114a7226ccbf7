package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder

import ru.jaltatec.app.databinding.ItemChatNoMessagesBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatNoMessagesItem

class ChatNoMessagesViewHolder(val viewBinding: ItemChatNoMessagesBinding) : ChatItemViewHolder<ChatNoMessagesItem>(viewBinding.root) {
    /**
     * The placeholder's layout is static, so there is nothing to bind.
     */
    override fun bindTo(chatItem: ChatNoMessagesItem) {
    }
}
