package ru.jaltatec.chat.data

import android.os.Bundle

/**
 * A row of the chats list: a chat with its last message, a contact, a header or a service row.
 */
interface ChatInfoItem {

    /**
     * Stable identity of the row; by default one per item class.
     */
    val id: String
        get() = this.javaClass.name

    /**
     * The partial-bind payload for a change from [item] to this one; null means a full rebind.
     */
    fun getChangePayLoad(item: ChatInfoItem): Bundle? = null

    /**
     * View types of the chats list, by ordinal.
     */
    enum class Type {
        ChatWithMessages,
        Contact,
        LoadAllContactsItem,
        GroupHeader,
        NoContactsItem,
        ContactsNotFoundItem
    }
}
