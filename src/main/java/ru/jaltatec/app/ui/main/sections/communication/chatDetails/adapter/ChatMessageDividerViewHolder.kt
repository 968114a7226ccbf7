/*
 * Shows a chat divider's text in its TextView.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.adapter

import android.view.View
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.chat.data.ChatItem
import ru.jaltatec.chat.data.ChatMessageDivider

class ChatMessageDividerViewHolder(val view: View) : ChatItem.ViewHolder<ChatMessageDivider>(view) {

    override fun bindTo(chatItem: ChatMessageDivider) {
        // Every "null" substring is removed, so "null 12" becomes " 12".
        view.findViewById<TextView>(R.id.text).text = chatItem.text.replace("null", "")
    }
}
