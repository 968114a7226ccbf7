/*
 * Fits RxJava's retryWhen handler shape for requesting credentials, turning the error stream into
 * retry signals through RequestCredentialsRetryMapper.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class RequestCredentialsRetryTransformer(val presenter: ChatDetailsPresenter): Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        return errors.flatMap(RequestCredentialsRetryMapper(this))
    }
}
