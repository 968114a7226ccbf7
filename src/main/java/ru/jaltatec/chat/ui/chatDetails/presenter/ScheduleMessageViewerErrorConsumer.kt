/*
 * Handles errors from the scheduled message viewer by printing their stack trace.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Consumer

internal object ScheduleMessageViewerErrorConsumer: Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
