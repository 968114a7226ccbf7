/*
 * Success handler that ignores whatever the scheduled message viewer emits.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object ScheduleMessageViewerSuccessConsumer: Consumer<Any> {

    override fun accept(any: Any?) {
        /* do nothing */
    }
}
