/*
 * Delegates every Throwable to retryManager.observeRetry on the held FeedPresenter and gives back
 * the Publisher it returns.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import org.reactivestreams.Publisher

internal class RefuseClubsAutoSubscriptionRetryFunction(
    private val presenter: FeedPresenter
) : (Throwable) -> Publisher<*> {

    override fun invoke(throwable: Throwable): Publisher<*> {
        return presenter.retryManager.observeRetry(throwable)
    }

}
