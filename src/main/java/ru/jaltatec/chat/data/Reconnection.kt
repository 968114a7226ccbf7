/*
 * State for a pending reconnect; the delay is formatted into reconnect_after_n, so 5 seconds fills
 * that string with 5.
 */
package ru.jaltatec.chat.data

import android.content.Context
import ru.jaltatec.chat.R

/**
 * Соединяемся с паузой в секундах
 */
class Reconnection(private val seconds: Int) : ChatConnectionState {
    override fun getText(context: Context): String {
        return context.getString(R.string.reconnect_after_n, seconds)
    }

}
