/*
 * Handles errors from clearing presences by printing their stack trace, nothing more.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object ClearPresencesErrorConsumer: Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
