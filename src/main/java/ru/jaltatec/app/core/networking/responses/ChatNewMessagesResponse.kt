/*
 * Same fields as ChatMessagesResponse, but each one is nullable and defaults to null, so it can be
 * built with no arguments.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.ChatMessage
import ru.jaltatec.app.core.networking.models.ChatMessageUser

data class ChatNewMessagesResponse(
    val eventKey: String? = null,
    val messages: List<ChatMessage>? = null,
    val messagesUsers: List<ChatMessageUser>? = null
): BaseResponse()
