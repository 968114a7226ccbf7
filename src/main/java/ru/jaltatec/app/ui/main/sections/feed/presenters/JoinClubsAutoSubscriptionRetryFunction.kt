/*
 * Maps each incoming error to a Publisher by delegating to retryManager.observeRetry on the
 * supplied FeedPresenter.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import org.reactivestreams.Publisher

internal class JoinClubsAutoSubscriptionRetryFunction(
    private val presenter: FeedPresenter
) : (Throwable) -> Publisher<*> {

    override fun invoke(throwable: Throwable): Publisher<*> {
        return presenter.retryManager.observeRetry(throwable)
    }

}
