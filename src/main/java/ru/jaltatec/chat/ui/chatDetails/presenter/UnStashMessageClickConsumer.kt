/*
 * RxJava consumer of Int that ignores the value it receives.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object UnStashMessageClickConsumer : Consumer<Int> {
    override fun accept(integer: Int) {}
}
