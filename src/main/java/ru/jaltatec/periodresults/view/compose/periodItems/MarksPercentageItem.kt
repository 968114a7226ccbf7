package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.data.PeriodResultsMark
import ru.jaltatec.periodresults.view.PeriodResultItem

// Label of the share button
internal val marksPercentageShareButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.share), color = DnevnikTheme.colors.dkDefaultBlue, style = DnevnikTheme.typography.boldDkTitle4) }

/**
 * Design-time preview with fixed sample data; the header text is a literal and is not built from
 * marksCount or marks.
 */
@Preview
@Composable
private fun MarksPercentageItemPreview() {
    // Same full-size LazyRow host as the lesson-count preview, so the card renders inside a
    // lazy-list item.
    LazyRow(
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            // Sample marks cover the Good, Average and Bad types. Both callbacks are no-ops
            // because the preview tracks no visibility and shares nothing.
            MarksPercentageItem(
                result = PeriodResultItem.MarksPercentageEvent(
                    headerText = "Вы получили\n240 оценок\nза 2 четверть",
                    marksCount = 200,
                    marksWord = "оценок",
                    marks =  listOf(
                        PeriodResultsMark(mark = 5, percentage = 50, markType = "Good"),
                        PeriodResultsMark(mark = 3, percentage = 40, markType = "Average"),
                        PeriodResultsMark(mark = 4, percentage = 2, markType = "Average"),
                        PeriodResultsMark(mark = 2, percentage = 10, markType = "Bad"),
                    ),
                    periodId = 1L,
                    period = "Итоги за 1 четвеерть",
                    sharingText = "sharing text",
                ),
                onRequestVisibility = {},
                onShareClicked = {},
            )
        }
    }
}
