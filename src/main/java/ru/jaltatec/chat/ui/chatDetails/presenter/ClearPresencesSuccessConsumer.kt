/*
 * Success handler that ignores the count of cleared presences.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object ClearPresencesSuccessConsumer: Consumer<Int> {

    override fun accept(cleared: Int?) {
        /* do nothing */
    }
}
