/*
 * Fits RxJava's retryWhen handler shape for the JID enrichment stream, turning the error stream
 * into retry signals through EnrichJidsRetryMapper.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class EnrichJidsRetryTransformer(val presenter: ChatDetailsPresenter): Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        return errors.flatMap(EnrichJidsRetryMapper(this))
    }
}
