package ru.jaltatec.chat.ui.chats.presenter

import ru.jaltatec.chat.data.ChatWithMessages

/**
 * A chat without a last message maps to 0, so it sorts after chats with positive timestamps.
 */
internal object ChatsSortByLastMessage : (ChatWithMessages) -> Comparable<Long> {
    // Negated so that chats with the newest last message come first
    override fun invoke(chatWithMessages: ChatWithMessages): Comparable<Long> {
        return -(chatWithMessages.lastMessage?.message?.createdDateTime ?: 0L)
    }
}
