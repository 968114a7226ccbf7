/*
 * Turns Smack roster callbacks into work for the chats presenter. Added and deleted roster
 * addresses become JID strings and are passed to callables. Each callable runs in an RxJava
 * Single, and the Single's Disposable is stored in the presenter. Presence changes are forwarded
 * straight to the presenter, and roster updates are ignored.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.Single

import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.roster.RosterListener
import org.jxmpp.jid.Jid

import ru.jaltatec.chat.db.entity.Chat

internal class ChatsRosterListener(private val presenter: ChatsPresenter) : RosterListener {

    override fun entriesAdded(addresses: Collection<Jid>?) {
        val ownJid = presenter.chatService?.connectionConfiguration?.authzid?.toString()
        // Each address becomes its full-JID string when it can be read as one, and otherwise its
        // bare JID. Entries equal to the account's own authzid string are dropped. A null
        // collection gives null, so no Single is created.
        val addedJids = addresses?.map { it.asEntityFullJidIfPossible()?.toString() ?: it.asBareJid().toString() }
            ?.filter { it != ownJid }
        if (addedJids != null) {
            // Adding the subscription to the presenter's CompositeDisposable means that disposing
            // the composite also disposes this subscription.
            presenter.compositeDisposable.add(
                    Single.fromCallable(EntriesAddedCallable(addedJids, this))
                    .subscribeOn(presenter.mainThreadScheduler)
                    .subscribe(EntriesAddedOnSuccess, EntriesAddedOnError))
        }
    }

    override fun entriesUpdated(addresses: Collection<Jid>?) {}

    override fun entriesDeleted(addresses: Collection<Jid>?) {
        addresses?.map {
            Chat(it.asEntityFullJidIfPossible()?.toString() ?: it.asBareJid().toString())
        }?.let { deletedChats ->
            presenter.compositeDisposable.add(Single.fromCallable(EntriesDeletedCallable(deletedChats, this))
                .subscribeOn(presenter.ioScheduler)
                .subscribe(EntriesDeletedOnSuccess, EntriesDeletedOnError))
        }
    }

    override fun presenceChanged(presence: Presence) {
        presenter.handleNewPresence(presence)
    }
}
