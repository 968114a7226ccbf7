package ru.jaltatec.chat.data.responses

import ru.jaltatec.chat.db.entity.ChatMessage

/**
 * Ответ с новыми сообщениями
 */
data class ChatNewMessagesResponse(
    val eventKey: String? = null,
    val messages: List<ChatMessage>? = null,
    val messagesUsers: List<ChatMessageUser>? = null
) : BaseResponse()
