package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * Design-time preview only; being private, it cannot be called outside this file.
 */
@Preview
@Composable
private fun LessonCountItemPreview() {
    // Hosting the item in a full-size LazyRow renders it inside a lazy-list item, as in a
    // horizontal list.
    LazyRow(
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            LessonCountItem(
                result = PeriodResultItem.LessonsCountEvent(
                    headerText = "За 3 четверть у вас было\n100 уроков",
                    lessonsCount = 100,
                    subjectsList = listOf(
                        "Краеведение",
                        "Математика",
                        "Русский язык",
                        "Физика",
                        "Литература",
                        "Искусство",
                        "История",
                    ),
                    sharingText = "sharing text ",
                ),
                onRequestVisibility = {},
                onShareClicked = {},
            )
        }
    }
}
