/*
 * Forwards each error to the FeedPresenter's retryManager.observeRetry and returns the resulting
 * Publisher unchanged to the caller.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import org.reactivestreams.Publisher

internal class RefuseClubJoinRetryFunction(
    private val presenter: FeedPresenter
) : (Throwable) -> Publisher<*> {

    override fun invoke(throwable: Throwable): Publisher<*> {
        return presenter.retryManager.observeRetry(throwable)
    }

}
