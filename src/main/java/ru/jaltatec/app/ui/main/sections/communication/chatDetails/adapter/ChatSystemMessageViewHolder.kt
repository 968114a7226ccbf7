/*
 * Renders a system chat event as one localized sentence that names the author. The sentence says
 * the author was added or left, and it is worded by the author's sex.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.adapter

import android.view.View
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.chat.data.ChatItem
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.db.entity.Contact

class ChatSystemMessageViewHolder(
    val view: View
) : ChatItem.ViewHolder<ChatMessageWithAuthor>(view) {
    override fun bindTo(chatItem: ChatMessageWithAuthor) {
        with(view) {
            // When the author or the name is missing, "***" is used so the format argument is
            // never null.
            val name = chatItem.auth?.name ?: "***"
            // Only the exact text "member" counts as an addition; any other text, null included,
            // takes the leave branch.
            findViewById<TextView>(R.id.text).text = when (chatItem.message.text) {
                "member" -> {
                    // Sex is stored as a string and compared with the enum constant's name; a null
                    // author or any value other than Male gets the female wording.
                    when (chatItem.auth?.sex) {
                        Contact.Sex.Male.name -> context.getString(R.string.added_to_chat_male, name)
                        else -> context.getString(R.string.added_to_chat_female, name)
                    }
                }
                else -> {
                    when (chatItem.auth?.sex) {
                        Contact.Sex.Male.name -> context.getString(R.string.s_leave_chat_male, name)
                        else -> context.getString(R.string.s_leave_chat_female, name)
                    }
                }
            }.replace("null", "")
        }
    }
}
