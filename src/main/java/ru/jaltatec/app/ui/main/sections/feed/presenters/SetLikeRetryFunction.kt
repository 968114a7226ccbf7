/*
 * Turns each Throwable into the Publisher returned by the presenter's retryManager.observeRetry
 * for that error.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import org.reactivestreams.Publisher

internal class SetLikeRetryFunction(
    private val presenter: FeedPresenter
) : (Throwable) -> Publisher<*> {

    override fun invoke(throwable: Throwable): Publisher<*> {
        return presenter.retryManager.observeRetry(throwable)
    }

}
