/*
 * Renders one MostHomeworksEvent card inside a horizontal lazy list, giving MostHomeworksItem
 * fixed sample text and empty share callbacks so the card can be drawn without real data.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.jaltatec.periodresults.view.PeriodResultItem

@Composable
internal fun MostHomeworksItemRowPreview() {
    LazyRow(modifier = Modifier.fillMaxSize()) {
        item {
            val homeworks = PeriodResultItem.MostHomeworksEvent.Homeworks(
                homeworkName = "стр. 23, пар. 3-6, упр. 27 и 28",
                isExpired = true
            )

            // The same Homeworks value is listed four times, but the second entry copies it with
            // isExpired set to false, so the list holds three expired entries and one that is not.
            MostHomeworksItem(
                item = PeriodResultItem.MostHomeworksEvent(
                    headerTitle = "Больше всего\nДЗ было задано\nпо предмету Математика",
                    subject = "Математика",
                    homeworks = listOf(
                        homeworks,
                        homeworks.copy(isExpired = false),
                        homeworks,
                        homeworks,
                    ),
                    shareTextUrl = "sharing text",
                ),
                onShareFinished = { },
                onShareClick = { },
            )
        }
    }
}
