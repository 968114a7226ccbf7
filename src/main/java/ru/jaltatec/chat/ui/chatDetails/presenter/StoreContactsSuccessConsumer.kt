/*
 * Success handler that ignores the list returned after storing contacts.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object StoreContactsSuccessConsumer: Consumer<List<Long>> {

    override fun accept(stored: List<Long>?) {
        /* do nothing */
    }
}
