/*
 * Tells ListAdapter how chat rows changed: rows match by id and differ by equality. For chats with
 * messages, a Bundle names only the changed fields, so holders can update just those views.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.chat.data.ChatInfoItem
import ru.jaltatec.chat.data.ChatWithMessages

class ChatInfoItemDiffCallback : DiffUtil.ItemCallback<ChatInfoItem>() {
    companion object {
        const val LAST_MESSAGE_EXTRA = "last_message"
        const val PRESENCE_EXTRA = "presence"
        const val IS_GROUP_CHAT_EXTRA = "is_group_chat"
        const val AVATAR_EXTRA = "avatar"
        const val UNREAD_EXTRA = "unreadCount"
    }

    override fun areItemsTheSame(oldItem: ChatInfoItem, newItem: ChatInfoItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatInfoItem, newItem: ChatInfoItem): Boolean =
        oldItem == newItem


    /**
     * DiffUtil asks for a payload only when ids match but contents differ. The superclass answer,
     * null, makes RecyclerView rebind the whole row.
     */
    override fun getChangePayload(oldItem: ChatInfoItem, newItem: ChatInfoItem): Any? {
        return if (oldItem is ChatWithMessages) {
            getChangePayLoad(newItem as ChatWithMessages, oldItem)
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }

    private fun getChangePayLoad(
        newItem: ChatWithMessages,
        oldItem: ChatWithMessages
    ): Bundle {
        // If the unread count goes from 2 to 5 and nothing else changes, the Bundle holds only
        // UNREAD_EXTRA = 5. A change in an untracked field yields an empty Bundle.
        val diff = Bundle()
        if (newItem.lastMessage != oldItem.lastMessage) {
            diff.putSerializable(LAST_MESSAGE_EXTRA, newItem.lastMessage)
            // The group flag is sent with every last-message change, even when the flag itself did
            // not change.
            diff.putBoolean(IS_GROUP_CHAT_EXTRA, newItem.chat.isGroupChat)
        }
        if (newItem.chat.avatar != oldItem.chat.avatar) {
            diff.putString(AVATAR_EXTRA, newItem.chat.avatar)
        }
        if (newItem.chat.unreadMessagesCount != oldItem.chat.unreadMessagesCount) {
            diff.putInt(UNREAD_EXTRA, newItem.chat.unreadMessagesCount)
        }
        if (newItem.presence != oldItem.presence) {
            diff.putSerializable(PRESENCE_EXTRA, newItem.presence)
        }
        return diff
    }


}
