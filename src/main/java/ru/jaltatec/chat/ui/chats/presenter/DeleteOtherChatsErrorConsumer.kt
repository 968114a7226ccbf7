/*
 * Error callback for deleting other chats; it prints the stack trace and does not rethrow.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer

internal object DeleteOtherChatsErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
