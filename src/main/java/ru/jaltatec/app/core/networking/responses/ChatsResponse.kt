/*
 * Answers queries over the chat list in chatsInfo: whether any chat has a last message, has
 * unviewed messages from other authors, or is a group or non-group chat, and which chat holds the
 * newest message. A null chatsInfo acts as empty, giving false, an empty list or null.
 */
package ru.jaltatec.app.core.networking.responses

data class ChatsResponse(
    var groups: List<ChatGroup>? = null,
    var chatsInfo: List<ChatInfo>? = null
) : BaseResponse() {

    fun hasMessages(): Boolean {
        return chatsInfo?.any { it.lastMessage != null } ?: false
    }

    fun hasUnviewedMessages(userId: Long? = null): Boolean {
        return chatsInfo?.any {
            val lastMessage = it.lastMessage
            // A chat with no last message never matches. With userId null, only messages with a
            // non-null authorId pass.
            lastMessage?.isViewed == false && lastMessage?.authorId != userId
        } ?: false
    }

    fun hasGroupChats(): Boolean {
        return (chatsInfo?.count { it.type == ChatInfo.Type.Group.name } ?: 0) > 0
    }

    fun hasF2fChats(): Boolean {
        // Any type other than the Group name counts, including a null type.
        return (chatsInfo?.count { it.type != ChatInfo.Type.Group.name } ?: 0) > 0
    }

    fun getUnviewedChatsinfo(userId: Long? = null): List<ChatInfo> {
        return chatsInfo.orEmpty().filter {
            val lastMessage = it.lastMessage
            lastMessage?.isViewed == false && lastMessage?.authorId != userId
        }
    }

    fun getChatInfoWithNewestMessage(): ChatInfo? {
        // Messages without createdDateTime sort as 0, so they fall behind any dated message.
        return chatsInfo?.sortedByDescending { it.lastMessage?.createdDateTime ?: 0L }?.firstOrNull()
    }

    fun getGroupChats(): List<ChatInfo>? {
        return chatsInfo?.filter { it.type == ChatInfo.Type.Group.name }
    }

}
