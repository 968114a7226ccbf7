/*
 * Connection state reached after authentication; the resumed flag is kept, but the text is the
 * same connected string either way.
 */
package ru.jaltatec.chat.data

import android.content.Context
import ru.jaltatec.chat.R

class Authenticated(val resumed: Boolean): ChatConnectionState {
    override fun getText(context: Context): String {
        return context.getString(R.string.connected)
    }
}
