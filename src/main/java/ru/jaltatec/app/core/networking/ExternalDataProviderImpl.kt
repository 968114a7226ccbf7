/*
 * Each method forwards to exactly one call and adds no threading, caching or error handling; the
 * Single or Completable returned is whatever DnevnikApi produced.
 */
package ru.jaltatec.app.core.networking

import io.reactivex.Completable
import io.reactivex.Single
import ru.jaltatec.chat.data.responses.ChatContextResponse
import ru.jaltatec.chat.data.responses.ChatCredsResponse
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.data.responses.ContactsResponse
import ru.jaltatec.chat.data.responses.JidsWrapper
import ru.jaltatec.chat.main.v2.ExternalDataProvider
import ru.jaltatec.core.repository.SettingsRepository

/**
 * The chat's REST calls and settings, served by the app's [DnevnikApi] and [SettingsRepository].
 */
class ExternalDataProviderImpl(
    private val api: DnevnikApi,
    private val settingsRepository: SettingsRepository
) : ExternalDataProvider {

    override fun getChatContext(): Single<ChatContextResponse> = api.getChatContext()

    override fun getChatCredentials(): Single<ChatCredsResponse> = api.getChatCredentials()

    /**
     * The jid list is wrapped in JidsWrapper before it reaches the API, and an empty list is
     * passed along the same way.
     */
    override fun getChats(jids: List<String>): Single<ChatsResponse> = api.getChats(JidsWrapper(jids))

    override fun getCloseContacts(): Single<ContactsResponse> = api.getChatCloseContacts()

    override fun getContacts(fromJid: String): Single<ContactsResponse> = api.getChatContacts(fromJid)

    override fun joinGroupChat(jid: String): Completable = api.joinGroupChat(jid)

    override fun leaveGroupChat(jid: String): Completable = api.leaveGroupChat(jid)

    /**
     * Unlike the other methods, this runs at once on the caller's thread instead of returning a
     * reactive type.
     */
    override fun storeTrustedHosts(attachmentHosts: List<String>) {
        settingsRepository.storeTrustedHosts(attachmentHosts)
    }
}
