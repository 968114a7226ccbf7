/*
 * Click callbacks for chat list rows: a chat, a contact, or the load-all-contacts action, each
 * given the clicked view.
 */
package ru.jaltatec.chat.ui.chats.adapter

import android.view.View

import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.db.entity.Contact

interface ChatInfoItemClickListener {
    fun chatClick(view: View, chat: ChatWithMessages)
    fun contactClick(view: View, contact: Contact)
    fun onLoadAllContactsClick(view: View)
}
