/*
 * State for a closed connection, shown with the connection_failed string resource rather than its
 * own text.
 */
package ru.jaltatec.chat.data

import android.content.Context
import ru.jaltatec.chat.R

/**
 * Соединение закрыто
 */
class Closed : ChatConnectionState {
    override fun getText(context: Context): String {
        return context.getString(R.string.connection_failed)
    }

}
