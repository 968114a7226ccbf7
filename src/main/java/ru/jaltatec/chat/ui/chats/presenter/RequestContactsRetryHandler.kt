/*
 * Maps one error to the Publisher returned by retryManager.observeRetry, reaching the presenter
 * through the owning RequestContactsRetry; it keeps no state of its own.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class RequestContactsRetryHandler(private val retry: RequestContactsRetry) : Function<Throwable, Publisher<out Any>> {
    override fun apply(throwable: Throwable): Publisher<out Any> {
        return retry.presenter.retryManager.observeRetry(throwable)
    }
}
