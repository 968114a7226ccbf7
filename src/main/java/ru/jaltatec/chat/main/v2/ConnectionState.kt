package ru.jaltatec.chat.main.v2

import android.content.Context
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.chat.data.ChatConnectionState

/**
 * State of the dispatcher's XMPP connection; the status line comes from the matching
 * [ru.jaltatec.chat.data] state.
 */
sealed class ConnectionState(private val state: ChatConnectionState) : ChatConnectionState {
    override fun getText(context: Context): String = state.getText(context)
}

class Connected : ConnectionState(ru.jaltatec.chat.data.Connected())

class Authenticated(val resumed: Boolean) : ConnectionState(ru.jaltatec.chat.data.Authenticated(resumed))

class Closed : ConnectionState(ru.jaltatec.chat.data.Closed())

class Failed(val throwable: Throwable) : ConnectionState(ru.jaltatec.chat.data.Failed(throwable))

class Reconnection(val seconds: Int) : ConnectionState(ru.jaltatec.chat.data.Reconnection(seconds))

class ReconnectionFailed(val throwable: Throwable) :
    ConnectionState(ru.jaltatec.chat.data.ReconnectionFailed(throwable))

/**
 * Holds the latest connection state; new subscribers get it first.
 */
class ConnectionStateProvider {
    val connectionStateSubject: BehaviorSubject<ConnectionState> = BehaviorSubject.create()

    val currentState: ConnectionState?
        get() = connectionStateSubject.value
}
