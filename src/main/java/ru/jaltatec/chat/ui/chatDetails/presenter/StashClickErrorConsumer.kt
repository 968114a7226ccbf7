/*
 * Handles errors from the stash click stream by printing their stack trace.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object StashClickErrorConsumer: Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
