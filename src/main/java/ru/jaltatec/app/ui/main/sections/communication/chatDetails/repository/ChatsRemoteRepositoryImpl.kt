/*
 * Wraps the caller's jid list in a JidsWrapper and returns the getChats response unchanged. An
 * empty list is passed on as is, with no local check.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.data.responses.JidsWrapper

/**
 * Pass-through to chat/contacts/enrich.
 */
class ChatsRemoteRepositoryImpl(val api: DnevnikApi) : ChatsRemoteRepository {
    override fun getChats(jids: List<String>): Single<ChatsResponse> = api.getChats(JidsWrapper(jids))
}
