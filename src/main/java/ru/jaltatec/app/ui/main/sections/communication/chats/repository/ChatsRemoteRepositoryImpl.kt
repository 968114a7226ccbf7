/*
 * Implements the chat repository by handing each call unchanged to the injected DnevnikApi and
 * returning that API's Single as is, with no caching, retrying or thread switching added here.
 */
package ru.jaltatec.app.ui.main.sections.communication.chats.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.ChatsLastMessagesResponse
import ru.jaltatec.app.core.networking.responses.ChatsResponse
import ru.jaltatec.app.core.networking.responses.UpdatedChatsResponse

class ChatsRemoteRepositoryImpl(
    val api: DnevnikApi
) : ChatsRemoteRepository {

  override fun getChats(token: String, userId: Long): Single<ChatsResponse> {
    return api.getChats(token, userId)
  }

  /**
   * The API method names differ from the interface's: getUpdates maps to getChatsUpdates, and
   * getLastMessages maps to getChatsLastMessages.
   */
  override fun getUpdates(token: String, userId: Long, eventKeys: Collection<String>): Single<UpdatedChatsResponse> {
    return api.getChatsUpdates(token, userId, eventKeys)
  }

  override fun getLastMessages(token: String, userId: Long, eventKeys: Collection<String>): Single<ChatsLastMessagesResponse> {
    return api.getChatsLastMessages(token, userId, eventKeys)
  }
}
