/*
 * Success callback for deleted roster entries; it ignores the Unit result.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Consumer
import kotlin.Unit

internal object EntriesDeletedSuccessConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {}
}
