/*
 * For added roster entries, passes the entry list to enrichChats on the listener's presenter; call
 * returns Unit, so no result reaches the caller.
 */
package ru.jaltatec.chat.ui.chats.presenter

import java.util.concurrent.Callable

internal class RosterEntriesAddedCallable(private val entries: List<String>,
                                          private val listener: ChatsRosterListener) : Callable<Unit> {
    override fun call() {
        enrichEntries()
    }

    private fun enrichEntries() {
        listener.presenter.enrichChats(entries)
    }
}
