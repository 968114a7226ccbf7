/*
 * Shows a day divider row by putting the divider's caption, unchanged, into the row's text view.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder

import ru.jaltatec.app.databinding.ItemChatTextDividerBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatDayDivider

class ChatDayDividerViewHolder(val viewBinding: ItemChatTextDividerBinding) : ChatItemViewHolder<ChatDayDivider>(viewBinding.root) {
    override fun bindTo(chatItem: ChatDayDivider) {
        viewBinding.text.text = chatItem.text
    }
}
