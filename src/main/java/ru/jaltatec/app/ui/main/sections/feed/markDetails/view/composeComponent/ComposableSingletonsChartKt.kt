/*
 * Stores one composable that charts two line series from the response held by
 * MarkDetailsRepositoryMock. One series comes from the subject card's own reports and the other
 * from its group reports, each for the current reporting period. Each series' week averages become
 * Entry points. They are wrapped in a ChartWrapper with a label, color, text style and 1.5 dp line
 * width, and handed together to Charts.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepositoryMock
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

object `ComposableSingletons$ChartKt` {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1016769629,
        false,
        @Composable {
            // firstOrNull picks the first report whose isCurrent is exactly true. A null
            // subjectCard, plot or list, or no report flagged true, leaves the report null, and
            // its series then falls back to emptyList().
            val subjectCard = MarkDetailsRepositoryMock.mockResponse.subjectCard
            val firstReport = subjectCard?.reportsPlot?.reportingPeriodsReports
                ?.firstOrNull { report -> report.isCurrent == true }
            // The group series uses the same isCurrent rule, but on groupReportsPlot instead of
            // reportsPlot.
            val groupReport = MarkDetailsRepositoryMock.mockResponse.subjectCard?.groupReportsPlot?.reportingPeriodsReports
                ?.firstOrNull { report -> report.isCurrent == true }
            // Only weeks that have both a number and a value become chart points
            val values = firstReport?.weekAverages
                ?.filter { it.value != null && it.number != null }
                ?.map { Entry(it.number!!.toFloat(), it.value!!) } ?: emptyList()
            // Weeks (1, 4.0), (2, null) and (null, 3.5) yield a single Entry: number 1 converted
            // to 1f as the first argument and 4.0 as the second.
            val groupValues = groupReport?.weekAverages
                ?.filter { it.value != null && it.number != null }
                ?.map { Entry(it.number!!.toFloat(), it.value!!) } ?: emptyList()
            val groupChart = ChartWrapper(
                dataset = groupValues,
                label = "Класс",
                lineColor = DnevnikTheme.colors.dkDefaultBlue,
                textStyle = DnevnikTheme.typography.boldDkText.copy(color = DnevnikTheme.colors.dkDefaultBlue),
                lineWidth = 1.5.dp,
            )
            val ownChart = ChartWrapper(
                dataset = values,
                label = "Вы",
                lineColor = DnevnikTheme.colors.dkDusk,
                textStyle = DnevnikTheme.typography.boldDkText.copy(color = DnevnikTheme.colors.dkDefaultBlue),
                lineWidth = 1.5.dp,
            )
            // The box fixes the chart area at 131 by 84 dp, and the group wrapper is listed before
            // the user's own.
            Box(modifier = Modifier.size(131.dp, 84.dp)) {
                Charts(
                    listOf(
                        groupChart,
                        ownChart,
                    )
                )
            }
        }
    ) as @Composable () -> Unit
}
