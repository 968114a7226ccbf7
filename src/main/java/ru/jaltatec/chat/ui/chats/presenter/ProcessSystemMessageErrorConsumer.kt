/*
 * Error callback for processing a system message; it drops the error without printing it.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer

internal object ProcessSystemMessageErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
