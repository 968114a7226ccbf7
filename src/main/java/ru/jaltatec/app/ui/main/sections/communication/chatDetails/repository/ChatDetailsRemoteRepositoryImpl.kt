/*
 * Reuses the batch getChats request for one chat by wrapping the jid in a one-element JidsWrapper,
 * and returns the response unchanged.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.chat.data.responses.ChatsResponse
import ru.jaltatec.chat.data.responses.JidsWrapper

/**
 * Asks chat/contacts/enrich about the single jid.
 */
class ChatDetailsRemoteRepositoryImpl(val api: DnevnikApi) : ChatDetailsRemoteRepository {
    override fun getChatInfo(jid: String): Single<ChatsResponse> = api.getChats(JidsWrapper(listOf(jid)))
}
