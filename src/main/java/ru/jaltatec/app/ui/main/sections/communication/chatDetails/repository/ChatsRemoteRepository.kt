package ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository

import io.reactivex.Single
import ru.jaltatec.chat.data.responses.ChatsResponse

/**
 * Remote source of the chats list: names, avatars and types of the given jids.
 */
interface ChatsRemoteRepository {
    fun getChats(jids: List<String>): Single<ChatsResponse>
}
