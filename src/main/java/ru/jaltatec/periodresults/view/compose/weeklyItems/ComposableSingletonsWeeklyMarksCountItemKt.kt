/*
 * Holds composable lambdas as fields of one shared object: a share label for a row, a sample
 * weekly marks item, and a full-size LazyRow that shows that sample as its only entry. The LazyRow
 * lambda reads lambda2 through the object. Because of that, the sample list is built inside the
 * item's body each time the item composes, not when the object initializes. The sample has three
 * subjects with six, four and three marks, including repeated low marks. It also passes empty
 * callbacks, so the screenshot and daybook actions do nothing.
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
import ru.jaltatec.periodresults.view.PeriodResultItem.WeeklyMarksCountEvent.Mark.Mood

/**
 * Each field is a val, so each lambda is created once when the object initializes, and every
 * caller shares that same instance.
 */
object ComposableSingletonsWeeklyMarksCountItemKt {
    /**
     * The RowScope receiver means this can only be passed where a row-scoped content slot is
     * expected. The text comes from the module's share string resource. The colour and style are
     * read from DnevnikTheme when the lambda composes.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.share),
            color = DnevnikTheme.colors.dkDefaultBlue,
            style = DnevnikTheme.typography.boldDkTitle4)
    }

    // Sample weekly marks event shown in the preview
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        WeeklyMarksCountItem(item = PeriodResultItem.WeeklyMarksCountEvent("sharing text",
            "На прошлой\nнеделе было \n30 оценок",
            listOf(PeriodResultItem.WeeklyMarksCountEvent.Subject("Математика",
                listOf(PeriodResultItem.WeeklyMarksCountEvent.Mark(5, 1, Mood.Good),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(4, 2, Mood.Good),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(3, 1, Mood.Average),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(2, 5, Mood.Bad),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(2, 5, Mood.Bad),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(2, 5, Mood.Bad)), PeriodResultItem.WeeklyMarksCountEvent.TotalMarks(5, "Оценок"), MetaData(false)),
            PeriodResultItem.WeeklyMarksCountEvent.Subject(
                "Биология",
                listOf(PeriodResultItem.WeeklyMarksCountEvent.Mark(5, 1, Mood.Good),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(4, 2, Mood.Good),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(3, 1, Mood.Average),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(2, 5, Mood.Bad)), PeriodResultItem.WeeklyMarksCountEvent.TotalMarks(5, "Оценок"), MetaData(true)),
            PeriodResultItem.WeeklyMarksCountEvent.Subject("Английский язык",
                listOf(PeriodResultItem.WeeklyMarksCountEvent.Mark(5, 1, Mood.Good),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(4, 2, Mood.Good),
                    PeriodResultItem.WeeklyMarksCountEvent.Mark(3, 2, Mood.Average)), PeriodResultItem.WeeklyMarksCountEvent.TotalMarks(2, "Оценки"), MetaData(false))
        ), "+100", MetaData(true)),
            takeScreenshot = {},
            showDaybookMarks = {})
    }

    /**
     * This lambda has no receiver, so it can be used as plain content. fillMaxSize makes the row
     * take all the space its parent allows.
     */
    val lambda3: @Composable () -> Unit = {
        LazyRow(modifier = Modifier.fillMaxSize()) {
            // item is called once and given no key, so the row holds exactly one entry, the sample
            // marks item.
            item(content = ComposableSingletonsWeeklyMarksCountItemKt.lambda2)
        }
    }
}
