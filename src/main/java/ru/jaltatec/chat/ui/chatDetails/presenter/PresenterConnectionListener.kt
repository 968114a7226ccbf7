/*
 * Relays Smack XMPP connection events into the presenter, pushing a matching state object to
 * connectionStateSubject for each callback. On authentication it also restarts presence
 * observation and schedules chat initialization, but only when both chatService and
 * currentChatInfo are set. On a close, normal or failed, chat actions are turned off after the
 * state is published.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.Single

import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.XMPPConnection

import ru.jaltatec.chat.data.Authenticated
import ru.jaltatec.chat.data.Closed
import ru.jaltatec.chat.data.Connected
import ru.jaltatec.chat.data.Failed

class PresenterConnectionListener(val presenter: ChatDetailsPresenter): ConnectionListener {

    override fun connected(connection: XMPPConnection?) {
        presenter.connectionStateSubject.onNext(Connected())
    }

    override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
        presenter.run {
            connectionStateSubject.onNext(Authenticated(resumed))

            // The state is published before this check, so observers see authentication even when
            // no chat is open.
            if (chatService == null || currentChatInfo == null) {
                return@run
            }

            observePresence()

            // Adding the subscription to compositeDisposable ties it to that container's disposal;
            // subscribeOn runs the callable on mainThreadScheduler rather than the callback
            // thread.
            compositeDisposable.add(Single.fromCallable(AuthenticatedInitCallable(this@PresenterConnectionListener))
                .subscribeOn(mainThreadScheduler)
                .subscribe(AuthenticatedSuccessConsumer, AuthenticatedErrorConsumer))
        }
    }

    override fun connectionClosed() {
        presenter.connectionStateSubject.onNext(Closed())
        presenter.turnOffChatActions()
    }

    override fun connectionClosedOnError(e: Exception) {
        presenter.connectionStateSubject.onNext(Failed(e))
        presenter.turnOffChatActions()
    }
}
