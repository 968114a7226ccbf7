/*
 * Renders the assistant-feed card for an event whose average mark is close to 2, by filling the
 * shared subject card with four content lines and an overlay around the average mark. The public
 * entry composable maps the event's date, current mark, candidate marks and average mark into
 * those slots and forwards the button click action unchanged. Each private helper emits sibling
 * elements with no container of its own, so the card's slots decide how they are arranged.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.assistantScreen.AssistantAverageMark
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMark
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkOnTheVerge2
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Composable
fun AssistantEventAverageMarkOnTheVerge2(event: AverageMarkOnTheVerge2, mainButtonClickAction: () -> Unit) {

    // The date falls back to an empty string when DateFormat.format returns null. isNew is shown
    // as new only when it equals true.
    AssistantSubjectSharedItem(
        isNew = event.isNew.equals(true),
        date = DateFormat.format(event.date,"dd.MM.yyyy") ?: "",
        subject = event.subject,
        homework = stringResource(id = R.string.have_done_homework),
        buttonSubtitle = stringResource(id = R.string.how_to_avoid),
        firstLineContent = {
            AverageMarkOnTheVerge2FirstLine()
        },
        secondLineContent = {
            AverageMarkOnTheVerge2SecondLine(event.mark)
        },
        thirdLineContent = {
            ThirdLineContent(event.marksToAchieve)
        },
        fourthLineContent = {
            FourthLineContent()
        },
        hoveredContent = {
            AverageMarkOnTheVerge2AvgMarkContent(this, event.averageMark)
        },
        mainButtonClickAction = mainButtonClickAction

    )

}

/**
 * Draws the average mark, then a face image pinned to the box's bottom end, 48dp in from the end
 * edge. The 8dp offset moves the image down when drawn without changing its laid-out size, so it
 * can overlap the box edge.
 */
@Composable
private fun AverageMarkOnTheVerge2AvgMarkContent(boxScope: BoxScope, avgMark: AssistantAverageMark) {
    AverageMark(boxScope, avgMark)
    Image(
        painter = painterResource(
            id = R.drawable.confused_face,
        ),
        contentDescription = "",
        modifier = boxScope
            .align(Alignment.BottomEnd)
            .padding(end = 48.dp)
            .size(28.dp)
            .offset(y = 8.dp)
    )
}


@Composable
private fun AverageMarkOnTheVerge2SecondLine(mark: AssistantMark) {
    Mark(mark = mark)
    // The 3dp spacer keeps the mark from touching the "for quarter" label that follows it.
    Spacer(modifier = Modifier.width(3.dp))
    Text(
        text = stringResource(id = R.string.for_quarter),
        modifier = Modifier,
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote,
        textAlign = TextAlign.Left
    )
}

@Composable
internal fun AverageMarkOnTheVerge2FirstLine() {
    Text(
        text = stringResource(id = R.string.this_subject_may_be),
        modifier = Modifier,
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote,
        textAlign = TextAlign.Left
    )
}



/**
 * A null list shows only the icon and label, and an empty list does the same.
 */
@Composable
private fun ThirdLineContent(list : List<AssistantMark>?) {


    Image(
        painter = painterResource(
            id = R.drawable.rocket,
        ),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
    androidx.compose.material.Text(
        text = stringResource(id = R.string.take_next_mark),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote,
        modifier = Modifier.padding(start = 8.dp, end = 5.dp)
    )

    // An "or" label goes after every mark except the last. For three marks A, B, C, indexes 0 and
    // 1 pass index < 2, which gives A or B or C.
    list?.forEachIndexed { index, assistantMark ->
        Mark(assistantMark)
        if (index < list.size - 1) {
            Text(
                text = stringResource(id = R.string.or),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.dkFootnote,
                modifier = Modifier.padding(start = 8.dp, end = 5.dp)
            )
        }
    }

}

/**
 * Uses the same 20dp rocket icon as the third line, so the two hint lines line up.
 */
@Composable
internal fun FourthLineContent() {
    Image(
        painter = painterResource(
            id = R.drawable.rocket,
        ),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
    Text(
        text = stringResource(id = R.string.make_hw_or_answer_lesson),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote,
        modifier = Modifier.padding(start = 8.dp)
    )
}

/**
 * Wraps nothing in AppTheme, so it draws no card content.
 */
@Composable
fun AssistantEventAverageMarkOnTheVerge2Preview() {
    AppTheme {
    }
}
