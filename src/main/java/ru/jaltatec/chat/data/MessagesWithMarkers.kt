package ru.jaltatec.chat.data

import ru.jaltatec.chat.ui.chatDetails.data.ChatMessagesWrapper

/**
 * One page of the message archive: the user messages and the chat markers found in it.
 */
typealias MessagesWithMarkers = ChatMessagesWrapper
