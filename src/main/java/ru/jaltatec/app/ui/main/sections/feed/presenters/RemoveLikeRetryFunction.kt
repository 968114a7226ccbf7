/*
 * Passes each error to the presenter's retryManager.observeRetry and returns that Publisher,
 * adding no logic of its own.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import org.reactivestreams.Publisher

internal class RemoveLikeRetryFunction(
    private val presenter: FeedPresenter
) : (Throwable) -> Publisher<*> {

    override fun invoke(throwable: Throwable): Publisher<*> {
        return presenter.retryManager.observeRetry(throwable)
    }

}
