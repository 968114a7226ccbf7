/*
 * Builds the assistant feed card for an AverageMarkDown event by filling the slots of
 * AssistantSubjectSharedItem. The event's date, subject, mark, average change and average mark go
 * into those slots, while the title and button texts come from string resources. The four line
 * slots are passed as composable lambdas: the mark received, the drop in the average with a
 * down-trend icon, and two fixed advice lines. The click callback is handed through unchanged.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMark
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkDown
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Composable
fun AssistantEventAverageMarkDown(
    event: AverageMarkDown,
    mainButtonClickAction: () -> Unit
) {
    // isNew on the event is nullable, so comparing with true makes a null flag count as not new.
    val isNew = event.isNew == true
    // A null result from DateFormat.format becomes an empty date string. The trailing
    // mainButtonClickAction is passed positionally after named arguments, which compiles only
    // while every preceding named argument sits in its declared parameter position.
    AssistantSubjectSharedItem(
        isNew = isNew,
        date = DateFormat.format(event.date, "dd.MM.yyyy") ?: "",
        subject = event.subject,
        mainButtonText = stringResource(R.string.find_out_what_was_asked_for_the_lesson),
        promptTitleText = stringResource(R.string.its_ok_it_can_be_fixed),
        firstLineContent = { FirstLineContent(event.mark) },
        secondLineContent = {SecondLineContent(event.averageMarkChange)},
        thirdLineContent = {ThirdLineContent()},
        fourthLineContent = {FourthLineContent()},
        avgMarkContent = { AverageMark(event.averageMark) },
        mainButtonClickAction,
    )
}

@Composable
private fun SecondLineContent(averageMarkChange: String?) {
    // Both texts and the icon sit in whatever row the slot provides, separated by 3dp gaps.
    Text(text = stringResource(R.string.average_is_down_for), color = DnevnikTheme.colors.dkTextColor, style = DnevnikTheme.typography.dkFootnote)
    Spacer(Modifier.width(3.dp))
    // A null change renders as empty text, but the spacers and icon still appear.
    Text(text = averageMarkChange.orEmpty(), color = DnevnikTheme.colors.dkTextColor, style = DnevnikTheme.typography.boldDkCallout)
    Spacer(Modifier.width(3.dp))
    // The icon is decorative with an empty description, and FillWidth scales it to fill the 19dp
    // width.
    Image(
        painter = painterResource(id = R.drawable.ic_trend_down),
        contentDescription = "",
        modifier = Modifier.height(19.dp).width(19.dp),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun FirstLineContent(mark: AssistantMark) {
    Text(
        text = stringResource(R.string.mark_was_received),
        modifier = Modifier,
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote,
        textAlign = TextAlign.Left
    )
    Spacer(Modifier.width(3.dp))
    // Mark draws the received mark right after the label and its 3dp gap.
    Mark(mark)
}

@Composable
private fun ThirdLineContent() {
    // This line and the fourth differ only in their string resource; each pairs a 20dp rocket icon
    // with text inset 8dp.
    Image(
        painter = painterResource(id = R.drawable.rocket),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
    Text(
        text = stringResource(R.string.ask_teacher_how_to_fix),
        modifier = Modifier.padding(start = 8.dp),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
}
@Composable
private fun FourthLineContent() {
    Image(
        painter = painterResource(id = R.drawable.rocket),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
    Text(
        text = stringResource(R.string.prepare_and_answer_lesson),
        modifier = Modifier.padding(start = 8.dp),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
}

@Composable
@Preview
fun AssistantEventAverageMarkDownPreview() {
    // The preview passes an empty body to AppTheme, so it renders no card.
    AppTheme {

    }
}
