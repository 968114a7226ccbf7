package ru.jaltatec.chat.data.responses

/**
 * Получение участников чата
 */
data class ChatParticipantsResponse(
    val eventKey: String? = null,
    val name: String? = null,
    val participants: List<ChatMessageUser>? = null
) : BaseResponse()
