/*
 * Callable that asks the chat service for roster entries, passing the presenter's rosterListener
 * along, and returns them as a list of strings; any exception from the service propagates out of
 * call.
 */
package ru.jaltatec.chat.ui.chats.presenter

import java.util.concurrent.Callable

import ru.jaltatec.chat.SmackChatService

internal class FetchChatsJidCallable(private val service: SmackChatService,
                                       private val presenter: ChatsPresenter) : Callable<List<String>>{
    @Throws(Exception::class)
    override fun call(): List<String> {
        return service.getRosterEntries(presenter.rosterListener)
    }
}
