/*
 * For deleted roster entries, passes the entry list to deleteChats on the presenter's
 * localRepository, reached through the listener; call returns Unit.
 */
package ru.jaltatec.chat.ui.chats.presenter

import java.util.concurrent.Callable

internal class RosterEntriesDeletedCallable(private val entries: List<String>,
                                            private val listener: ChatsRosterListener) : Callable<Unit> {
    override fun call() {
        deleteEntries()
    }

    private fun deleteEntries() {
        listener.presenter.localRepository.deleteChats(entries)
    }
}
