package ru.jaltatec.app.ui.main.sections.communication.chat.view

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.chat.data.ChatInfoItem

/**
 * The chats list screen: chats with their last messages, then contacts, and the service rows.
 */
interface ChatsView : CoreView {
    /**
     * trustedHosts are the hosts whose links the rows show as attachments.
     */
    fun showChatItems(items: List<ChatInfoItem>, trustedHosts: List<String>)
    fun showChatDetails(jid: String)
}
