/*
 * Failure state that keeps the causing throwable; the shown text is a fixed resource and does not
 * include it.
 */
package ru.jaltatec.chat.data

import android.content.Context
import ru.jaltatec.chat.R

/**
 * Подключится не удалось
 */
class Failed(val throwable: Throwable) : ChatConnectionState {
    override fun getText(context: Context): String {
        return context.getString(R.string.connection_err_s)
    }
}
