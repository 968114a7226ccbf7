/*
 * Accepts a List<Long>, the return type of storeMessagesForced, and does nothing.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer

internal object StoreMessagesForcedConsumer : Consumer<List<Long>> {
    override fun accept(t: List<Long>?) {

    }
}
