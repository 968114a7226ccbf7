/*
 * Wraps an event sender as a no-argument callback that sends the Refresh event each time it is
 * invoked.
 */
package ru.jaltatec.periodresults.view

private class PullRefreshRefreshLambda(
    /**
     * Функция для отправки событий.
     */
    private val pushEvent: (PeriodResultsScreenEvent) -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        pushEvent(PeriodResultsScreenEvent.Refresh)
    }
}
