/*
 * Declares the remote source of chat data as three calls, each taking a token and a user id and
 * returning a single RxJava Single result.
 */
package ru.jaltatec.app.ui.main.sections.communication.chats.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.responses.ChatsLastMessagesResponse
import ru.jaltatec.app.core.networking.responses.ChatsResponse
import ru.jaltatec.app.core.networking.responses.UpdatedChatsResponse

interface ChatsRemoteRepository {

  fun getChats(token: String, userId: Long): Single<ChatsResponse>

  /**
   * Updates and last messages also take a collection of event keys, which is passed through to the
   * request.
   */
  fun getUpdates(token: String, userId: Long, eventKeys: Collection<String>): Single<UpdatedChatsResponse>

  fun getLastMessages(token: String, userId: Long, eventKeys: Collection<String>): Single<ChatsLastMessagesResponse>
}
