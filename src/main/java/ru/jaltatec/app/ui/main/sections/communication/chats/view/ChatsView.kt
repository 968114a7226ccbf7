/*
 * Lists what ChatsPresenter can ask of the chat screen beyond CoreView: switching between the list
 * and the empty state, opening a chat, and reporting unviewed chats.
 */
package ru.jaltatec.app.ui.main.sections.communication.chats.view

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.ChatInfo

interface ChatsView : CoreView {

  fun displayNoData(visibility: Boolean, imgRes: Int, text: String)

  fun displayNoData(visibility: Boolean)

  fun displayContent(visibility: Boolean)

  fun showChatDetails(feedItem: ChatInfo)

  fun showUnviewedChatsCount(unreadedChats: List<ChatInfo>?)
}
