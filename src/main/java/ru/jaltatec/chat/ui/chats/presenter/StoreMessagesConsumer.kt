/*
 * Accepts a List<Long>, the return type of storeMessages, and does nothing.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer

internal object StoreMessagesConsumer : Consumer<List<Long>> {
    override fun accept(t: List<Long>?) {

    }
}
