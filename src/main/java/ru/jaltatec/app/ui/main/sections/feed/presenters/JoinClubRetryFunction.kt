/*
 * Hands every Throwable to the presenter's retryManager.observeRetry and returns the Publisher
 * that call produces.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import org.reactivestreams.Publisher

internal class JoinClubRetryFunction(
    private val presenter: FeedPresenter
) : (Throwable) -> Publisher<*> {

    override fun invoke(throwable: Throwable): Publisher<*> {
        return presenter.retryManager.observeRetry(throwable)
    }

}
