/*
 * Turns a system message into one sentence about its author. The exact text "member" selects the
 * joined string and any other text selects the left string. Each has a male and a female form,
 * filled in with the author's name.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder

import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemChatSystemMessageBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatMessageWrapper
import ru.jaltatec.chat.db.entity.Contact

/**
 * A system message: somebody joined ("member") or left the group chat.
 */
class ChatSystemMessageViewHolder(val viewBinding: ItemChatSystemMessageBinding) : ChatItemViewHolder<ChatMessageWrapper>(viewBinding.root) {
    override fun bindTo(chatItem: ChatMessageWrapper) {
        val context = viewBinding.root.context
        val author = chatItem.data.author
        // The short name is preferred over the full name, and a null author gives an empty name.
        val authorName = author?.shortName ?: author?.name ?: ""
        // The enum constant's name is compared with the stored string. Any other value, including
        // null or a missing author, selects the female strings.
        val isMale = author?.sex == Contact.Sex.Male.name
        viewBinding.text.text = if (chatItem.data.message.text == "member") {
            context.getString(if (isMale) R.string.added_to_chat_male else R.string.added_to_chat_female, authorName)
        } else {
            context.getString(if (isMale) R.string.s_leave_chat_male else R.string.s_leave_chat_female, authorName)
        }
    }
}
