/*
 * Serializable reply carrying an optional sent chat message and its users; both are null when
 * absent.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import ru.jaltatec.chat.data.responses.ChatMessageUser
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.core.networking.BaseResponse

/**
 * Contextual types need serializers registered at runtime in the serializers module.
 */
@Serializable
data class SendChatMessagesResponse(
    @Contextual
    val message: ChatMessage? = null,
    val messagesUsers: List<@Contextual ChatMessageUser>? = null
) : BaseResponse()
