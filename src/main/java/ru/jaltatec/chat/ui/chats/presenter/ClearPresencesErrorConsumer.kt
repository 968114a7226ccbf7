/*
 * Error callback for clearing presences; it prints the stack trace and does not rethrow.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer

internal object ClearPresencesErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
