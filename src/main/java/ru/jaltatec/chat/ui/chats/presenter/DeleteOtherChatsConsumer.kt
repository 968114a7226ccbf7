/*
 * Success callback for deleting other chats; it ignores the Unit result.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer
import kotlin.Unit

internal object DeleteOtherChatsConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {}
}
