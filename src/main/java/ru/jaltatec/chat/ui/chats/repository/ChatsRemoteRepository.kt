/*
 * Declares the server API for the chats screen, and every call takes an auth token. Fetches return
 * a Single of a response type. Joining and leaving a group chat by jid return a Completable, which
 * signals only success or failure. getChats accepts a nullable JidsWrapper.
 */
package ru.jaltatec.chat.ui.chats.repository

import io.reactivex.Completable
import io.reactivex.Single

import ru.jaltatec.chat.data.responses.ChatContextResponse
import ru.jaltatec.chat.data.responses.ChatCredsResponse
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.data.responses.ContactsResponse
import ru.jaltatec.chat.data.responses.JidsWrapper

interface ChatsRemoteRepository {
    fun getContacts(token: String, fromJid: String): Single<ContactsResponse>
    fun getCloseContacts(token: String): Single<ContactsResponse>
    fun getChatCredentials(token: String): Single<ChatCredsResponse>
    fun getChats(token: String, jidsWrapper: JidsWrapper?): Single<ChatsResponse>
    fun getChatsContext(token: String): Single<ChatContextResponse>
    fun joinGroupChat(token: String, jid: String): Completable
    fun leaveGroupChat(token: String, jid: String): Completable
}
