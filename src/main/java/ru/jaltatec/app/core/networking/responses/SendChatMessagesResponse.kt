/*
 * Carries the reply to sending a chat message: the message and a list of message users, both
 * optional and both serialized through contextual serializers.
 */
package ru.jaltatec.app.core.networking.responses

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import ru.jaltatec.chat.data.responses.ChatMessageUser
import ru.jaltatec.chat.db.entity.ChatMessage

@Serializable
data class SendChatMessagesResponse(
    @Contextual
    val message: ChatMessage? = null,
    val messagesUsers: List<@Contextual ChatMessageUser>? = null
) : BaseResponse()
