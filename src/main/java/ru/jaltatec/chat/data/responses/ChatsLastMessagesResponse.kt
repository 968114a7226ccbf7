package ru.jaltatec.chat.data.responses

import ru.jaltatec.chat.data.ChatInfo

/**
 * Ответ со списком чатов и их последними сообщениями
 */
data class ChatsLastMessagesResponse(val chats: List<ChatInfo>?) : BaseResponse()
