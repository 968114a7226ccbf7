package ru.jaltatec.chat.data.responses

import ru.jaltatec.chat.db.entity.ChatMessage

/**
 * Ответ с сообщениями из диалога
 */
data class ChatMessagesResponse(
    val eventKey: String?,
    val messages: List<ChatMessage>?,
    val messagesUsers: List<ChatMessageUser>
) : BaseResponse()
