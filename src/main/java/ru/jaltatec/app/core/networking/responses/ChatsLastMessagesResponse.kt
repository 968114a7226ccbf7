/*
 * Response wrapping a nullable list of ChatInfo summaries, each carrying its chat's lastMessage.
 */
package ru.jaltatec.app.core.networking.responses

data class ChatsLastMessagesResponse(
    val chats: List<ChatInfo>?
): BaseResponse()
