/*
 * Builds sample Compose content for the weekly expected-marks card. A share label is made for a
 * row slot. The card gets a fixed list of four subjects. The card is placed as the single item of
 * a full-size lazy row, the same way the other weekly samples host their cards. Both callbacks are
 * no-ops, so tapping share or grades has no effect here.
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

import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * This uses the same share label as the other weekly samples, with themed blue, bold title style
 * and localized text. It can only be invoked from a RowScope content slot.
 */
private val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.share),
        color = DnevnikTheme.colors.dkDefaultBlue,
        style = DnevnikTheme.typography.boldDkTitle4
    )
}

/**
 * The four subjects are Математика, Английский язык, Природоведение and Информатика. Their marks
 * are "5" Good, "3" Average, "2" Bad and "3" Average, so each of those three moods appears at
 * least once. hasIntermediate is true for the second and fourth subjects and false for the others,
 * so both flag states are shown. The title holds two explicit newlines, which force it onto three
 * lines whatever the width.
 */
private val lambda2: @Composable LazyItemScope.() -> Unit = {
    val subjects = listOf(
        PeriodResultItem.WeeklyExpectedMarksEvent.Subject(
            name = "Математика",
            mark = PeriodResultItem.WeeklyExpectedMarksEvent.Mark(
                count = "5",
                mood = PeriodResultItem.WeeklyExpectedMarksEvent.Mark.Mood.Good,
                metaData = MetaData(hasIntermediate = false)
            )
        ),
        PeriodResultItem.WeeklyExpectedMarksEvent.Subject(
            name = "Английский язык",
            mark = PeriodResultItem.WeeklyExpectedMarksEvent.Mark(
                count = "3",
                mood = PeriodResultItem.WeeklyExpectedMarksEvent.Mark.Mood.Average,
                metaData = MetaData(hasIntermediate = true)
            )
        ),
        PeriodResultItem.WeeklyExpectedMarksEvent.Subject(
            name = "Природоведение",
            mark = PeriodResultItem.WeeklyExpectedMarksEvent.Mark(
                count = "2",
                mood = PeriodResultItem.WeeklyExpectedMarksEvent.Mark.Mood.Bad,
                metaData = MetaData(hasIntermediate = false)
            )
        ),
        PeriodResultItem.WeeklyExpectedMarksEvent.Subject(
            name = "Информатика",
            mark = PeriodResultItem.WeeklyExpectedMarksEvent.Mark(
                count = "3",
                mood = PeriodResultItem.WeeklyExpectedMarksEvent.Mark.Mood.Average,
                metaData = MetaData(hasIntermediate = true)
            )
        )
    )
    WeeklyExpectedMarksItem(
        item = PeriodResultItem.WeeklyExpectedMarksEvent(
            shareText = "sharing text",
            title = "Ожидаемые\nоценки за\nчетверть",
            badge = "",
            subjects = subjects
        ),
        takeScreenshot = {},
        showGrades = {}
    )
}

private val lambda3: @Composable () -> Unit = {
    LazyRow(modifier = Modifier.fillMaxSize()) {
        // Wrapping the card in item gives it the LazyItemScope receiver its lambda requires.
        // Calling it outside a lazy list would not compile.
        item {
            lambda2()
        }
    }
}
