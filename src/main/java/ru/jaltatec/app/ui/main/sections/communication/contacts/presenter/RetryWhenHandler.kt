/*
 * Serves as the retryWhen handler: each error is flat-mapped through RetryFunction, and every
 * emission of the result makes retryWhen resubscribe.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.presenter

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class RetryWhenHandler(val presenter: ContactsPresenter) :
    Function<Flowable<Throwable>, Publisher<*>> {

  override fun apply(t: Flowable<Throwable>) =
    t.flatMap(RetryFunction(this))

}
