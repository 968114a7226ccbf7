/*
 * Accepts a List<Long>, the return type of storeContacts, and does nothing.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer

internal object StoreContactsConsumer : Consumer<List<Long>> {
    override fun accept(t: List<Long>?) {

    }
}
