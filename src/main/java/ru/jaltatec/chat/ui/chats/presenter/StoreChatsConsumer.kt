/*
 * Accepts a List<Long>, the return type of storeChats, and does nothing.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer

internal object StoreChatsConsumer : Consumer<List<Long>> {
    override fun accept(t: List<Long>?) {

    }
}
