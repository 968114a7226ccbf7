/*
 * Turns the given event sender into a no-argument action that requests a Refresh on every call.
 */
package ru.jaltatec.periodresults.view

private class RefreshLambda(
    /**
     * Функция для отправки событий.
     */
    private val pushEvent: (PeriodResultsScreenEvent) -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        pushEvent(PeriodResultsScreenEvent.Refresh)
    }

}
