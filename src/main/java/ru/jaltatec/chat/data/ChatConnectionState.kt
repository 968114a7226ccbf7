/*
 * Contract for a connection state that builds its own status text from a Context.
 */
package ru.jaltatec.chat.data

import android.content.Context

interface ChatConnectionState {
    fun getText(context: Context): String
}
