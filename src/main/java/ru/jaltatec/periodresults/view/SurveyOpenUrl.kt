/*
 * Forwards the url it receives to openUrl, after logging the "Button" metric with the page name
 * the fragment maps from the item.
 */
package ru.jaltatec.periodresults.view

internal class SurveyOpenUrl(
    private val logMetric: (String, String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val openUrl: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(url: String) {
        logMetric(
            "Button",
            fragment.mapToMetricsName(item)
        )
        openUrl(url)
    }
}
