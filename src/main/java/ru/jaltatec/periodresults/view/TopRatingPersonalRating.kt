/*
 * Logs the "Button" metric under the page name the fragment maps from the item, then opens the
 * personal rating screen with no arguments.
 */
package ru.jaltatec.periodresults.view

internal class TopRatingPersonalRating(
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
