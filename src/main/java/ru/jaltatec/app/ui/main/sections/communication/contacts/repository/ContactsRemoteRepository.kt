/*
 * Declares the remote source that fetches a user's chats as a single-shot Rx result.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.responses.ChatsResponse

interface ContactsRemoteRepository {
    fun getContacts(token: String, userId: Long): Single<ChatsResponse>
}
