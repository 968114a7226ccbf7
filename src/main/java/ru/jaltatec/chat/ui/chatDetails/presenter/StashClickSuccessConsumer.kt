/*
 * Success handler that ignores the stash click result.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object StashClickSuccessConsumer: Consumer<Any> {

    override fun accept(any: Any?) {
        /* do nothing */
    }
}
