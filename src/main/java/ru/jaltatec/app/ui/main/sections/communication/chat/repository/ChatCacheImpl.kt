/*
 * Implements ChatCache by passing each call to a ChatDb DAO for chats, contacts, messages,
 * presences, unread counts or stashed messages. The Flowable, Single and Long results are the
 * DAOs' own. Methods with plain return types run their query on the calling thread and return its
 * result, so the caller picks the thread. isGroupChat only decides which message query is used.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.repository

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.core.db.ChatDb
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
import ru.jaltatec.chat.main.v2.ChatCache

/**
 * The chat cache over the chat Room database. Each method delegates to a ChatDb DAO that is looked
 * up again on every call. Nothing is cached here.
 */
class ChatCacheImpl(val db: ChatDb) : ChatCache {

    override fun getChatsWithMessages(): Flowable<List<ChatWithMessages>> =
        db.getChatDao().getChatsWithMessages()

    override fun getCloseContacts(): Flowable<List<Contact>> = db.getContactDao().getClose()

    override fun getAllContacts(): Flowable<List<Contact>> = db.getContactDao().getAll()

    override fun getChatInfo(jid: String): Flowable<ChatInfo> =
        Flowable.merge<ChatInfo>(db.getContactDao().getByJid(jid), db.getChatDao().getByJid(jid))

    override fun getChatHistory(jid: String, isGroupChat: Boolean): Flowable<List<ChatMessageWithAuthor>> =
        if (isGroupChat) {
            db.getMessageDao().getGroupMessagesWithAuthor(jid)
        } else {
            db.getMessageDao().getMessagesWithAuthor(jid)
        }

    override fun getChatPresence(jid: String): Flowable<ChatPresence> = db.getPresenceDao().getByJid(jid)

    override fun getChatMembersWithPresence(chatJid: String): Flowable<List<ContactWithPresence>> =
        db.getContactDao().getChatMembersWithPresence(chatJid)

    /**
     * The DAO is asked for 2 messages through its limit argument.
     */
    override fun getChatLastTwoMessages(jid: String, isGroupChat: Boolean): List<ChatMessage> =
        if (isGroupChat) {
            db.getMessageDao().getLastGroupMessages(jid, 2)
        } else {
            db.getMessageDao().getLastPersonalMessages(jid, 2)
        }

    override fun getChatUnreadCount(jid: String): ChatUnreadMessagesCount? =
        db.getUnreadMessagesCountDao().getByJid(jid)

    override fun getChat(jid: String): Chat? = db.getChatDao().findByJid(jid)

    override fun getContacts(jids: List<String>): List<Contact> = db.getContactDao().findByJids(jids)

    /**
     * forced picks the DAO's storeForced over store, and the ids come straight from whichever was
     * used.
     */
    override fun storeMessages(messages: List<ChatMessage>, forced: Boolean): List<Long> =
        if (forced) {
            db.getMessageDao().storeForced(messages)
        } else {
            db.getMessageDao().store(messages)
        }

    override fun storeChats(chats: List<Chat>): List<Long> = db.getChatDao().store(chats)

    override fun deleteChats(chats: List<Chat>) = db.getChatDao().delete(chats)

    override fun deleteOtherChats(jids: List<String>) = db.getChatDao().deleteOthers(jids)

    override fun updateChatMembers(jid: String, members: List<String>): Int =
        db.getChatDao().updateMembers(jid, members)

    override fun storeContacts(contacts: List<Contact>): List<Long> = db.getContactDao().store(contacts)

    override fun storeMissingContacts(contacts: List<Contact>): List<Long> =
        db.getContactDao().storeMissing(contacts)

    override fun storeChatUnreadCounts(counts: List<ChatUnreadMessagesCount>): List<Long> =
        db.getUnreadMessagesCountDao().store(counts)

    override fun markPersonalMessagesAsViewed(jid: String): Int =
        db.getMessageDao().markChatMessagesAsViewed(jid)

    override fun markGroupMessagesAsViewed(jid: String): Int =
        db.getMessageDao().markGroupMessageAsViewed(jid)

    /**
     * The sent state goes to the DAO as the enum's name text, so renaming Displayed changes what
     * is written.
     */
    override fun markPersonalMessagesAsDisplayed(jid: String, messageId: String): Int =
        db.getMessageDao().setOlderChatMessagesSentState(
            jid,
            ChatMessage.SentState.Displayed.name,
            messageId
        )

    /**
     * A new ChatPresence built from the sender and status is passed to store, and its Long result
     * is returned as is.
     */
    override fun setPresence(from: String, status: String): Long =
        db.getPresenceDao().store(ChatPresence(from, status))

    /**
     * Presences are first marked unavailable, then after 500 ms on the io scheduler the table is
     * cleared, as ChatsLocalRepositoryImpl does.
     */
    override fun clearAllPresence(): Single<Int> =
        db.getPresenceDao()
            .setAllPresencesUnavailable()
            .delay(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap {
                db.getPresenceDao().clearPresence()
            }

    override fun storeStashedMessage(stashedMessage: StashedMessage): Single<Long> =
        db.getStashedMessageDao().store(stashedMessage)

    override fun deleteStashedMessage(stashedMessage: StashedMessage): Single<Int> =
        db.getStashedMessageDao().delete(stashedMessage)
}
