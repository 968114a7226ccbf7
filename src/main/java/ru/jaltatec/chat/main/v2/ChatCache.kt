package ru.jaltatec.chat.main.v2

import io.reactivex.Flowable
import io.reactivex.Single
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.data.ContactWithPresence
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.ChatPresence
import ru.jaltatec.chat.db.entity.ChatUnreadMessagesCount
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.db.entity.StashedMessage

/**
 * The chat's local store (the app backs it with the chat Room database, one DAO call each).
 * Flowable readers re-emit on every change; the other calls block the calling thread, except the
 * Single ones, which run when subscribed.
 */
interface ChatCache {

    /**
     * Chats of the roster, each with its newest message and presence (ChatDao.getChatsWithMessages).
     */
    fun getChatsWithMessages(): Flowable<List<ChatWithMessages>>

    fun getCloseContacts(): Flowable<List<Contact>>

    fun getAllContacts(): Flowable<List<Contact>>

    /**
     * The stored contact and the stored chat of [jid], each as it changes (both may emit).
     */
    fun getChatInfo(jid: String): Flowable<ChatInfo>

    /**
     * Top-level messages of a conversation, newest first: by room for a group chat, by partner
     * for a personal one.
     */
    fun getChatHistory(jid: String, isGroupChat: Boolean): Flowable<List<ChatMessageWithAuthor>>

    fun getChatPresence(jid: String): Flowable<ChatPresence>

    fun getChatMembersWithPresence(chatJid: String): Flowable<List<ContactWithPresence>>

    /**
     * The two newest stored messages of a conversation.
     */
    fun getChatLastTwoMessages(jid: String, isGroupChat: Boolean): List<ChatMessage>

    fun getChatUnreadCount(jid: String): ChatUnreadMessagesCount?

    fun getChat(jid: String): Chat?

    fun getContacts(jids: List<String>): List<Contact>

    /**
     * forced replaces stored messages with the same id; otherwise they are kept.
     */
    fun storeMessages(messages: List<ChatMessage>, forced: Boolean): List<Long>

    fun storeChats(chats: List<Chat>): List<Long>

    fun deleteChats(chats: List<Chat>)

    /**
     * Deletes every chat whose jid is not in [jids].
     */
    fun deleteOtherChats(jids: List<String>)

    fun updateChatMembers(jid: String, members: List<String>): Int

    fun storeContacts(contacts: List<Contact>): List<Long>

    /**
     * Stores only contacts not stored yet.
     */
    fun storeMissingContacts(contacts: List<Contact>): List<Long>

    fun storeChatUnreadCounts(counts: List<ChatUnreadMessagesCount>): List<Long>

    fun markPersonalMessagesAsViewed(jid: String): Int

    fun markGroupMessagesAsViewed(jid: String): Int

    /**
     * Marks the outgoing personal messages to [jid] up to [messageId] as displayed.
     */
    fun markPersonalMessagesAsDisplayed(jid: String, messageId: String): Int

    fun setPresence(from: String, status: String): Long

    fun clearAllPresence(): Single<Int>

    fun storeStashedMessage(stashedMessage: StashedMessage): Single<Long>

    fun deleteStashedMessage(stashedMessage: StashedMessage): Single<Int>
}
