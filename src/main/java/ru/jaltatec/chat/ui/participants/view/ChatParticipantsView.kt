/*
 * Callbacks a participants screen exposes: replace the listed contacts, open a chat with a contact
 * and view, toggle the no-participants state, show chat info.
 */
package ru.jaltatec.chat.ui.participants.view

import android.view.View

import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.view.ChatCoreView

interface ChatParticipantsView : ChatCoreView {
    fun updateAdapter(sorted: List<Contact>)
    fun startChat(contact: Contact, view: View)
    fun displayNoParticipants(visibility: Boolean)
    fun displayChatInfo(currentChatInfo: ChatInfo)
}
