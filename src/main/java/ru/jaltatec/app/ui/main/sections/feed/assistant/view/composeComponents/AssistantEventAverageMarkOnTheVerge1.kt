/*
 * Builds an assistant feed card for an average-mark-on-the-verge event by filling the slots of
 * AssistantSubjectSharedItem with small composables, one per text line plus an average-mark badge.
 * The public function takes data from the event and passes it down. The event's mark goes to the
 * second and third lines, and its average mark goes to the badge. The private helpers only draw
 * content, keep no state and need no call order beyond the slot order.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.assistantScreen.AssistantAverageMark
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMark
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkOnTheVerge1
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.composeComponents.GetMarkMoodColor
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

/**
 * Arguments are positional, so their order must match AssistantSubjectSharedItem's parameters.
 * `isNew == true` turns a null flag into false. `orEmpty` gives the date slot an empty string when
 * formatting returns null.
 */
@Composable
fun AssistantEventAverageMarkOnTheVerge1(
    event: AverageMarkOnTheVerge1, mainButtonClickAction: () -> Unit,
) = AssistantSubjectSharedItem(
    event.isNew == true,
    DateFormat.format(event.date, "dd.MM.yyyy").orEmpty(),
    event.subject,
    stringResource(id = R.string.have_done_homework),
    stringResource(id = R.string.how_to_avoid),
    { AverageMarkOnTheVerge1FirstLine() },
    { AverageMarkOnTheVerge1SecondLine(event.mark) },
    { ThirdLineContent(event.mark) },
    { FourthLineContent() },
    { AverageMarkOnTheVerge1AvgMarkContent(event.averageMark) },
    mainButtonClickAction,
)

@Composable
private fun AverageMarkOnTheVerge1FirstLine() {
    Text(
        text = stringResource(id = R.string.this_subject_may_be),
        modifier = Modifier,
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote,
        textAlign = TextAlign.Left,
    )
}

/**
 * Mark, spacer and label are emitted without a container of their own, so the layout that hosts
 * this slot places them.
 */
@Composable
private fun AverageMarkOnTheVerge1SecondLine(mark: AssistantMark?) {
    Mark(mark)
    Spacer(modifier = Modifier.width(3.dp))
    Text(
        text = stringResource(id = R.string.for_quarter),
        modifier = Modifier,
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote,
        textAlign = TextAlign.Left,
    )
}

/**
 * The BoxScope receiver makes `align(BottomEnd)` available, which pins the badge to the bottom-end
 * corner of the enclosing Box. It also means the function can only be called inside a Box scope.
 * The minimum size of 62 by 54 dp keeps the badge from shrinking around a short mark. `background`
 * comes before `padding`, so the gray rounded fill also covers the 8 dp padding.
 */
@Composable
private fun BoxScope.AverageMarkOnTheVerge1AvgMarkContent(mark: AssistantAverageMark?) {
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .defaultMinSize(minWidth = 62.dp, minHeight = 54.dp)
            .background(DnevnikTheme.colors.dkGray, RoundedCornerShape(12.dp))
            .padding(8.dp)
            .align(Alignment.BottomEnd),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // Restricted content shows a lock icon instead of the mark value. Otherwise the value
            // is drawn in the colour that GetMarkMoodColor derives from the mark's mood.
            if (mark?.contentRestricted() == true){
                Icon(
                    painterResource(id = R.drawable.ic_lock_15dp),
                    contentDescription = "",
                    tint = DnevnikTheme.colors.dkDusk
                )
            } else {
                Text(text = "${mark?.mark}",
                    color = mark?.mood.GetMarkMoodColor(),
                    style = DnevnikTheme.typography.boldDkTitle3
                )
            }
            // The attention icon sits after the value in both branches, at a fixed 15 by 15 dp, so
            // the badge always carries the warning.
            Icon(
                painterResource(id = R.drawable.ic_attention2),
                contentDescription = "",
                modifier = Modifier
                    .height(15.dp)
                    .width(15.dp),
                tint = DnevnikTheme.colors.dkDefaultRed
            )
        }
        // The short average-mark label is lowercased at runtime under the value row, so the
        // resource's own casing is not shown.
        Text(
            text = stringResource(id = R.string.avg_mark_short).lowercase(),
            color = DnevnikTheme.colors.dkLightText,
            style = DnevnikTheme.typography.regularDkCaption5,
        )
    }
}

@Composable
private fun ThirdLineContent(mark: AssistantMark?) {
    // When the mark is null, `run` is skipped and this line emits nothing, while the other slots
    // still render. Inside the block, `mark` is the smart-cast parameter.
    mark?.run {
        Image(
            painter = painterResource(id = R.drawable.rocket),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = stringResource(id = R.string.dont_take_mark),
            modifier = Modifier.padding(start = 8.dp),
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.dkFootnote
        )
        // The mark sits between the two text pieces, so the emission order forms the sentence as
        // it reads.
        Mark(mark)
        Text(
            text = stringResource(id = R.string.at_the_next_time).lowercase(),
            modifier = Modifier.padding(start = 8.dp),
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.dkFootnote
        )
    }
}

@Composable
private fun FourthLineContent() {
    // Unlike the third line, this one is static and always shown. It reuses the same rocket icon
    // size and text style.
    Image(
        painter = painterResource(id = R.drawable.rocket),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
    Text(
        text = stringResource(id = R.string.prepare_to_next_lesson),
        modifier = Modifier.padding(start = 8.dp),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
}

@Composable
@Preview(showBackground = true)
private fun AssistantEventAverageMarkOnTheVerge1Preview() = AppTheme {
    // Wraps the card in AppTheme and renders it with sample event data and a no-op click handler.
    AssistantEventAverageMarkOnTheVerge1(event = PreviewParameterData.averageMarkOnTheVerge1Event) {}
}
