/*
 * Success callback for clearing presences; it takes the Int result and ignores it.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer

internal object ClearPresencesConsumer : Consumer<Int> {
    override fun accept(t: Int) {}
}
