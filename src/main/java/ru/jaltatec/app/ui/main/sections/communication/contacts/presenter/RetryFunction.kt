/*
 * Maps each upstream error to the presenter's retryManager.observeRetry stream, reaching the
 * presenter through the owning RetryWhenHandler.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.presenter

import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class RetryFunction(private val handler: RetryWhenHandler) :
    Function<Throwable, Flowable<Any>> {

  override fun apply(t: Throwable) =
    handler.presenter.retryManager.observeRetry(t)
}
