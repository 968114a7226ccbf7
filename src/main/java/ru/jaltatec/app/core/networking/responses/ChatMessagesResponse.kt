/*
 * Response holding a chat's eventKey, nullable messages and a non-nullable list of message users.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.ChatMessage
import ru.jaltatec.app.core.networking.models.ChatMessageUser

data class ChatMessagesResponse(
    val eventKey: String?,
    val messages: List<ChatMessage>?,
    val messagesUsers: List<ChatMessageUser>
): BaseResponse()
