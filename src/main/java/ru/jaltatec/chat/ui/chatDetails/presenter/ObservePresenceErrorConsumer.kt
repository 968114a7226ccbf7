/*
 * Handles errors from presence observation by printing their stack trace only.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object ObservePresenceErrorConsumer: Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
