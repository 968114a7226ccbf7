/*
 * Builds sample Compose content for the weekly average-increase card. A bold blue share label is
 * made for a row slot. The card is filled with one subject and its current average mark, and its
 * screenshot and details callbacks do nothing. A full-size horizontal lazy list hosts that card as
 * its only item.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * The RowScope receiver means this can only run inside a row-style content slot, such as a
 * Material button's content. The label text comes from string resources, so it follows the device
 * locale.
 */
private val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.share),
        color = DnevnikTheme.colors.dkDefaultBlue,
        style = DnevnikTheme.typography.boldDkTitle4
    )
}

/**
 * Sample values are preformatted strings, so the comma decimal "4,7" is displayed exactly as
 * given.
 */
private val lambda2: @Composable LazyItemScope.() -> Unit = {
    WeeklyAverageIncreaseItem(
        item = PeriodResultItem.WeeklyAverageIncreaseEvent(
            sharingText = "",
            subjectCard = PeriodResultItem.WeeklyAverageIncreaseEvent.SubjectCard(
                subject = PeriodResultItem.WeeklyAverageIncreaseEvent.Subject(
                    id = 1L,
                    name = "Информатика",
                    metadata = null
                ),
                currentAverageMark = PeriodResultItem.WeeklyAverageIncreaseEvent.Mark(value = "4,7")
            )
        ),
        takeScreenshot = {},
        showSubjectDetails = {}
    )
}

/**
 * fillMaxSize makes the list take all the space its parent allows, so the single card is laid out
 * in an unconstrained horizontal viewport just as a lazy row would give it.
 */
private val lambda3: @Composable () -> Unit = {
    LazyRow(modifier = Modifier.fillMaxSize()) {
        item {
            // The card lambda is an extension on LazyItemScope, so it can only be invoked here,
            // where item supplies that receiver.
            lambda2()
        }
    }
}
