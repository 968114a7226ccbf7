package ru.jaltatec.chat.main.v2

import io.reactivex.Completable
import io.reactivex.Single
import ru.jaltatec.chat.data.responses.ChatContextResponse
import ru.jaltatec.chat.data.responses.ChatCredsResponse
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.data.responses.ContactsResponse

/**
 * What the chat needs from the app's REST API and settings. The app implements it over its
 * DnevnikApi (chat/context, chat/credentials, chat/contacts/enrich, chat/closecontacts,
 * chat/contactlist, chat/{jid}/join, chat/{jid}/leave) and its settings storage.
 */
interface ExternalDataProvider {

    /**
     * XMPP host:port and the MUC Light host.
     */
    fun getChatContext(): Single<ChatContextResponse>

    /**
     * The user's jid, XMPP token and the hosts chat attachments are served from.
     */
    fun getChatCredentials(): Single<ChatCredsResponse>

    /**
     * Names, avatars and types of the given jids.
     */
    fun getChats(jids: List<String>): Single<ChatsResponse>

    fun getCloseContacts(): Single<ContactsResponse>

    /**
     * One page of all contacts after [fromJid] (empty for the first page).
     */
    fun getContacts(fromJid: String): Single<ContactsResponse>

    fun joinGroupChat(jid: String): Completable

    fun leaveGroupChat(jid: String): Completable

    /**
     * Remembers the hosts whose links are chat attachments.
     */
    fun storeTrustedHosts(attachmentHosts: List<String>)
}
