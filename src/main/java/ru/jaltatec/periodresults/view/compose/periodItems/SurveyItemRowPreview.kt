/*
 * Renders one SurveyEvent card inside a horizontal lazy list with placeholder title, link and
 * sharing text.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.jaltatec.periodresults.view.PeriodResultItem

@Composable
internal fun SurveyItemRowPreview() {
    LazyRow(modifier = Modifier.fillMaxSize()) {
        item {
            // The openUrl lambda is empty, so any link SurveyItem hands to it is dropped rather
            // than opened.
            SurveyItem(
                item = PeriodResultItem.SurveyEvent(
                    title = "Как вам итоги четверти\nс Школа.пример?",
                    surveyLink = "link",
                    sharingText = "sharing text",
                ),
                openUrl = { },
            )
        }
    }
}
