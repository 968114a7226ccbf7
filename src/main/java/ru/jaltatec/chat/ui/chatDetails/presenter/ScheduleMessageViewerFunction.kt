/*
 * Ignores the Long tick and returns the same viewSubscription Single, so each tick from a periodic
 * source subscribes to it again.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ScheduleMessageViewerFunction(private val viewSubscription: Single<Any>): Function<Long, SingleSource<*>> {

    override fun apply(tick: Long): SingleSource<*> {
        return viewSubscription
    }
}
