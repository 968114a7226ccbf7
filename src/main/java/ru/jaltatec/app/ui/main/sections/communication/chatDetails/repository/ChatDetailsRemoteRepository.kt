package ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository

import io.reactivex.Single
import ru.jaltatec.chat.data.responses.ChatsResponse

/**
 * Remote details of one chat.
 */
interface ChatDetailsRemoteRepository {
    /**
     * The server's view of [jid] (name, type, kicked state) as the first entry of the jid list.
     */
    fun getChatInfo(jid: String): Single<ChatsResponse>
}
