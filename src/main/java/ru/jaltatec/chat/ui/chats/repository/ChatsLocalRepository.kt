/*
 * Declares local storage access for contacts, chats, messages, presence and stashed messages. All
 * reads return Flowables, which can emit repeatedly. Most writes are plain blocking calls that
 * return counts or Long results.
 */
package ru.jaltatec.chat.ui.chats.repository

import io.reactivex.Flowable
import io.reactivex.Single

import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.ChatPresence
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.db.entity.StashedMessage

interface ChatsLocalRepository {
    fun getCloseContacts(): Flowable<List<Contact>>
    fun getAllContacts(): Flowable<List<Contact>>
    fun getChatsWithMessages(): Flowable<List<ChatWithMessages>>
    fun getChatMessagesWithAuthor(jid: String, messagesLimit: Int): Flowable<List<ChatMessageWithAuthor>>
    fun getGroupChatMessagesWithAuthor(jid: String, messagesLimit: Int): Flowable<List<ChatMessageWithAuthor>>
    fun getChatPresence(jid: String): Flowable<ChatPresence>
    /**
     * Both store calls return List<Long>, the same type that StoreMessagesConsumer and
     * StoreMessagesForcedConsumer accept.
     */
    fun storeMessages(messages: List<ChatMessage>): List<Long>
    fun storeMessagesForced(messages: List<ChatMessage>): List<Long>
    fun storeChats(chats: List<Chat>): List<Long>
    fun storeContacts(contacts: List<Contact>): List<Long>
    /**
     * clearAllPresence and the two stashed-message calls are the only writes that return a Single,
     * so their results arrive only through a subscription.
     */
    fun clearAllPresence(): Single<Int>
    fun setPresence(from: String, status: String?): Long
    fun markPersonalMessagesAsDisplayed(jid: String, messageId: String): Int
    fun deleteOtherChats(jids: List<String>)
    fun deleteChats(chats: List<Chat>)
    fun storeStashedMessage(stashedMessage: StashedMessage): Single<Long>
    fun deleteStashedMessage(stashedMessage: StashedMessage): Single<Int>
    fun markGroupMessagesAsViewed(jid: String): Int
    fun markPersonalMessagesAsViewed(jid: String): Int
}
