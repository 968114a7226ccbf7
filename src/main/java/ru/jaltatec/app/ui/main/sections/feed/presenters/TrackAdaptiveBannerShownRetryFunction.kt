/*
 * Forwards each error to retryManager.observeRetry on the given FeedPresenter and returns the
 * resulting Publisher to the caller.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import org.reactivestreams.Publisher

internal class TrackAdaptiveBannerShownRetryFunction(
    private val presenter: FeedPresenter
) : (Throwable) -> Publisher<*> {

    override fun invoke(throwable: Throwable): Publisher<*> {
        return presenter.retryManager.observeRetry(throwable)
    }

}
