/*
 * Implements the chat local repository by passing each call to the DAOs of a ChatDb. Reads come
 * back as Flowables, and writes return row ids, counts or Singles as the DAOs give them. A few
 * methods adapt their input on the way: a null presence status becomes an empty string, and the
 * sent state is passed as its enum name. Clearing presence runs as two chained database steps.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.repository

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.core.db.ChatDb
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.db.entity.Chat
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.ChatPresence
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.db.entity.StashedMessage
import ru.jaltatec.chat.ui.chats.repository.ChatsLocalRepository

class ChatsLocalRepositoryImpl(val db: ChatDb) : ChatsLocalRepository {
    /**
     * Both message readers pass only the jid on, and group and personal chats use separate DAO
     * queries.
     */
    override fun getGroupChatMessagesWithAuthor(jid: String, messagesLimit: Int): Flowable<List<ChatMessageWithAuthor>> =
        db.getMessageDao().getGroupMessagesWithAuthor(jid)

    override fun getChatMessagesWithAuthor(jid: String, messagesLimit: Int): Flowable<List<ChatMessageWithAuthor>> =
        db.getMessageDao().getMessagesWithAuthor(jid)


    override fun getChatsWithMessages(): Flowable<List<ChatWithMessages>> = db.getChatDao().getChatsWithMessages()

    override fun storeContacts(contacts: List<Contact>): List<Long> = db.getContactDao().store(contacts)

    override fun storeChats(chats: List<Chat>): List<Long> = db.getChatDao().store(chats)

    override fun storeMessagesForced(messages: List<ChatMessage>) = db.getMessageDao().storeForced(messages)

    override fun storeMessages(messages: List<ChatMessage>) = db.getMessageDao().store(messages)

    override fun storeStashedMessage(stashedMessage: StashedMessage): Single<Long> =
        db.getStashedMessageDao().store(stashedMessage)

    override fun deleteChats(chats: List<Chat>) = db.getChatDao().delete(chats)

    override fun deleteOtherChats(jids: List<String>) = db.getChatDao().deleteOthers(jids)

    override fun deleteStashedMessage(stashedMessage: StashedMessage): Single<Int> =
        db.getStashedMessageDao().delete(stashedMessage)

    override fun markPersonalMessagesAsViewed(jid: String) =
        db.getMessageDao().markChatMessagesAsViewed(jid)

    override fun markGroupMessagesAsViewed(jid: String) =
        db.getMessageDao().markGroupMessageAsViewed(jid)

    override fun getAllContacts(): Flowable<List<Contact>> {
        return db.getContactDao().getAll()
    }

    override fun getCloseContacts(): Flowable<List<Contact>> {
        return db.getContactDao().getClose()
    }

    /**
     * The Displayed state goes in as its enum name string, so stored sent states must match
     * SentState names. The Int returned is the DAO update's result.
     */
    override fun markPersonalMessagesAsDisplayed(jid: String, messageId: String): Int {
        return db.getMessageDao().setOlderChatMessagesSentState(
            jid,
            ChatMessage.SentState.Displayed.name,
            messageId
        )
    }

    override fun setPresence(from: String, status: String?): Long {
        // A null status is stored as an empty string, so a presence row written here has a
        // non-null status.
        return db.getPresenceDao().store(ChatPresence(from, status ?: ""))
    }

    override fun getChatPresence(jid: String): Flowable<ChatPresence> {
        return db.getPresenceDao().getByJid(jid)
    }

    override fun clearAllPresence(): Single<Int> {
        return db.getPresenceDao()
            .setAllPresencesUnavailable()
            .delay(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap {
                db.getPresenceDao().clearPresence()
            }
    }

}
