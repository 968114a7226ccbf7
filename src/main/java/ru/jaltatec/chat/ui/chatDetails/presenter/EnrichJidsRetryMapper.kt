/*
 * Maps each failure from the JID enrichment stream to the presenter's retryManager publisher,
 * whose emissions or termination then drive the retry.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class EnrichJidsRetryMapper(private val transformer: EnrichJidsRetryTransformer): Function<Throwable, Publisher<*>> {

    override fun apply(throwable: Throwable): Publisher<*> {
        return transformer.presenter.retryManager.observeRetry(throwable)
    }
}
