package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.chat.db.entity.Chat

/**
 * Answer of chat/contacts/enrich: one entry per known jid that was asked for.
 */
@Serializable
data class ChatsResponse(
    val jidList: List<Chat>? = null
) : BaseResponse()
