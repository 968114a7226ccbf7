/*
 * Logs the "Button" metric with the page name the fragment maps from the item, then opens the
 * personal rating screen, always in that order.
 */
package ru.jaltatec.periodresults.view

internal class WeeklyTopRatingPersonalRating(
    private val logMetric: (name: String, page: String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val openPersonalRatingScreen: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        logMetric(
            "Button",
            fragment.mapToMetricsName(item)
        )
        openPersonalRatingScreen()
    }
}
