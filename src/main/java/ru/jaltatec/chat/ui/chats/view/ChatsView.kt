/*
 * Declares what the chats presenter can ask its Android view to do, on top of ChatCoreView: open a
 * chat or contact, show the unviewed count, toggle no-data and content states, and log.
 */
package ru.jaltatec.chat.ui.chats.view

import android.view.View

import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.ui.chats.presenter.ChatsPresenter
import ru.jaltatec.chat.view.ChatCoreView

interface ChatsView : ChatCoreView {
    fun logViewAction(javaClass: Class<ChatsPresenter>, view: View)
    fun showChatDetails(chat: Chat)
    fun showChatDetails(contact: Contact)
    fun showUnviewedChatsCount(unviewedChatsCount: Int?)
    fun displayNoData(visibility: Boolean, imgRes: Int, text: String)
    fun displayNoData(visibility: Boolean)
    fun displayContent(visibility: Boolean)
    fun logChatsInfo()
}
