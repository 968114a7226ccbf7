/*
 * Success callback for a contacts response; it ignores the list of Long values.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer

internal object HandleContactsResponseConsumer : Consumer<List<Long>> {
    override fun accept(t: List<Long>) {}
}
