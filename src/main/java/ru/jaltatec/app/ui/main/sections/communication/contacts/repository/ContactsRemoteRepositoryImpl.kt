/*
 * Fulfils ContactsRemoteRepository by passing the token and user id straight to
 * DnevnikApi.getChats, with no caching or mapping in between.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.ChatsResponse

class ContactsRemoteRepositoryImpl(val api: DnevnikApi) : ContactsRemoteRepository {
    override fun getContacts(token: String, userId: Long): Single<ChatsResponse> {
        return api.getChats(token, userId)
    }

}
