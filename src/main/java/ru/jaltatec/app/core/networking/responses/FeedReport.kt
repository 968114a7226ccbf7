/*
 * Bundles average-mark reports into one feed item and checks whether their trends all lean one
 * way.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class FeedReport(
        val averageMarksReports: List<FeedAverageMarkReport>
) : FeedItem() {
    override val itemId: Long get() {
        return hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.FEED_REPORT
    }

    /**
     * False on any "Down" trend or an empty list; null or other trends pass, so [Up, null] gives
     * true.
     */
    fun hasOnlyUpTrend(): Boolean {
        for (report in averageMarksReports) {
            if (report.averageMarkTrend == "Down") {
                return false
            }
        }

        return averageMarksReports.isNotEmpty()
    }

    /**
     * Mirror of hasOnlyUpTrend: false on any "Up".
     */
    fun hasOnlyDownTrend(): Boolean {
        for (report in averageMarksReports) {
            if (report.averageMarkTrend == "Up") {
                return false
            }
        }

        return averageMarksReports.isNotEmpty()
    }
}
