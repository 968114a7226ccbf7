/*
 * Builds a sample weekly progress item from fixed texts and the numbers 8 and 4. Its two callbacks
 * are the empty lambdas from the two sibling objects, so invoking either one has no effect. The
 * LazyItemScope receiver means it runs as a lazy list item.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.jaltatec.periodresults.view.PeriodResultItem

object ComposableSingletonsWeeklyProgressItemKt2 {
    val lambda: @Composable LazyItemScope.() -> Unit = {
        WeeklyProgressItem(item = PeriodResultItem.WeeklyProgressEvent("sharing text",
            "Прошло 3 недели\nиз 7 в этой четверти",
            8,
            4),
            takeScreenshot = ComposableSingletonsWeeklyProgressItemKt21.lambda,
            showDaybook = ComposableSingletonsWeeklyProgressItemKt22.lambda)
    }
}
