/*
 * RxJava consumer that accepts a list of Long values and discards it.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object StoreMessagesConsumer : Consumer<List<Long>> {
    override fun accept(t: List<Long>) = Unit
}
