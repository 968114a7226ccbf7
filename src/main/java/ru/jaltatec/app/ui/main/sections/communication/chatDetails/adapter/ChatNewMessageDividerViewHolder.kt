/*
 * Fills the new-messages divider row: empty text falls back to the new_messages string, otherwise
 * the text is shown with every "null" substring removed.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.adapter

import android.view.View
import android.widget.TextView
import ru.jaltatec.app.R
import ru.jaltatec.chat.data.ChatItem
import ru.jaltatec.chat.data.ChatNewMessageDivider

class ChatNewMessageDividerViewHolder(val view: View) : ChatItem.ViewHolder<ChatNewMessageDivider>(view) {
    override fun bindTo(chatItem: ChatNewMessageDivider) = view.run {
        findViewById<TextView>(R.id.text).text = if (chatItem.text.isEmpty()) {
            context.getString(R.string.new_messages)
        } else {
            chatItem.text.replace("null", "")
        }
    }
}
