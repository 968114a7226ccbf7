/*
 * Holds a chat's user messages and its displayed-marker messages, and reports how many there are
 * in both lists together.
 */
package ru.jaltatec.chat.ui.chatDetails.data

import ru.jaltatec.chat.db.entity.ChatMessage

data class ChatMessagesWrapper(
        val userMessages: List<ChatMessage>,
        val chatMarkerDisplayedMessages: List<ChatMessage>) {

    fun totalMessagesCount() = userMessages.size + chatMarkerDisplayedMessages.size
}
