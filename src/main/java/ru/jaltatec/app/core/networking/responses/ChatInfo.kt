/*
 * Chat summary that serves both as a Serializable payload and as a feed item, picking its row type
 * from showAsContact. setGroupsByExistsGroupId fills groups by matching groupsIds against a
 * supplied list, and equals compares every property except messagesUsers and showAsContact.
 */
package ru.jaltatec.app.core.networking.responses

import java.io.Serializable
import ru.jaltatec.app.core.networking.models.ChatMessage
import ru.jaltatec.app.core.networking.models.ChatMessageUser
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class ChatInfo (
    var eventKey: String? = null,
    var type: String? = null,
    var title: String? = null,
    var avatarUrl: String? = null,
    var membersCount: Int? = null,
    var groupsIds: List<Long>? = null,
    var contactUser: ChatMessageUser? = null,
    var groups: ArrayList<ChatGroup>? = null,
    var lastMessage: ChatMessage? = null,
    var messagesUsers: List<ChatMessageUser>? = null,
    var showAsContact: Boolean = false
) : FeedItem(), Serializable {

    enum class Type {
        Group, Personal
    }

    companion object {
        const val SERIALIZABLE_NAME = "ChatInfo"
    }

    /**
     * Taken from the generated data-class hash, so it changes whenever any constructor property
     * changes.
     */
    override val itemId: Long get() {
        return this.hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return if (showAsContact)
            ViewType.CONTACT_INFO
        else
            ViewType.CHAT_INFO
    }

    override val serializableName: String get() {
        return SERIALIZABLE_NAME
    }

    /**
     * Appends matching groups in groupsIds order, skipping ids with no match, and keeps existing
     * entries, so repeated calls add duplicates. Example: groupsIds [3, 7] with a supplied list
     * holding only id 7 gives groups [7]. A non-empty groupsIds leaves groups non-null even when
     * nothing matches.
     */
    fun setGroupsByExistsGroupId(groups: List<ChatGroup>?) {
        groupsIds?.forEach { groupId ->
            val group = groups?.find { it.id == groupId }
            if (this.groups == null) {
                this.groups = arrayListOf()
            }
            group?.let {
                this.groups?.add(it)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ChatInfo) {
            other.eventKey == eventKey &&
                    other.type == type &&
                    other.title == title &&
                    other.avatarUrl == avatarUrl &&
                    other.membersCount == membersCount &&
                    other.groupsIds == groupsIds &&
                    other.contactUser == contactUser &&
                    other.groups == groups &&
                    other.lastMessage == lastMessage
        }
        else false
    }
}
