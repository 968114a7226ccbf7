/*
 * State while connecting; the connection string resource is read with no format arguments.
 */
package ru.jaltatec.chat.data

import android.content.Context
import ru.jaltatec.chat.R

/**
 * Соединяемся...
 */
class Connected : ChatConnectionState {
    override fun getText(context: Context): String {
        return context.getString(R.string.connection)
    }
}
