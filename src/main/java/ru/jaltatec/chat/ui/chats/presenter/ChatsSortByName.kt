/*
 * Gives the sort key for chats by name; a null name becomes an empty string, so those chats sort
 * first.
 */
package ru.jaltatec.chat.ui.chats.presenter

import ru.jaltatec.chat.data.ChatWithMessages

internal object ChatsSortByName : (ChatWithMessages) -> Comparable<String> {
    override fun invoke(chatWithMessages: ChatWithMessages): Comparable<String> {
        return chatWithMessages.chat.name ?: ""
    }
}
