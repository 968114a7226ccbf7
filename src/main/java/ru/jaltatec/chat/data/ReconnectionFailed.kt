/*
 * State after a reconnect fails; the throwable is only a constructor parameter, not kept, and the
 * text is fixed.
 */
package ru.jaltatec.chat.data

import android.content.Context
import ru.jaltatec.chat.R

/**
 * Переподключится не удалось
 */
class ReconnectionFailed(throwable: Throwable) : ChatConnectionState {
    override fun getText(context: Context): String {
        return context.getString(R.string.reconnection_failed)
    }
}
