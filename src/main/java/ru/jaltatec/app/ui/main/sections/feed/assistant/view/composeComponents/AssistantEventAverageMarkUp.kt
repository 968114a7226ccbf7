/*
 * Renders an assistant feed card announcing that a subject's average mark went up, built from
 * small composables that each fill one line slot of AssistantSubjectSharedItem. The entry
 * composable reads the date, subject, change, mark and average from the AverageMarkUp event and
 * passes the line builders as lambdas, so the shared item decides where and when each one is
 * drawn. The button click is handed through unchanged.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkUp
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme

/**
 * Maps an AverageMarkUp event onto the shared subject card. Only the first and fourth lines and the
 * average-mark box read event data; the second and third lines are fixed text.
 */
@Composable
fun AssistantEventAverageMarkUp(
    event: AverageMarkUp,
    mainButtonClickAction: () -> Unit
) {
    // A null isNew counts as not new, and a date that DateFormat cannot format becomes an empty
    // string rather than failing the card.
    AssistantSubjectSharedItem(
        isNew = event.isNew == true,
        date = DateFormat.format(event.date, "dd.MM.yyyy") ?: "",
        subject = event.subject,
        mainButtonText = stringResource(R.string.find_out_how_rating_was_changed),
        promptTitleText = stringResource(R.string.this_could_affect),
        firstLineContent = {AverageMarkUpFirstLine(event.averageMarkChange)},
        secondLineContent = {AverageMarkUpSecondLine()},
        thirdLineContent = {ThirdLineContent()},
        fourthLineContent = {FourthLineContent(event)},
        avgMarkContent = {
            AverageMark(
                mark = event.averageMark
            )
        },
        onMainButtonClick = mainButtonClickAction
    )
}

@Composable
fun AverageMarkUpFirstLine(averageMarkChange: String?) {
    Text(
        text = stringResource(R.string.average_is_up_for),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
    // The fixed 3 dp gaps separate the label, the change value and the arrow, which are emitted as
    // sibling elements.
    Spacer(modifier = Modifier.width(3.dp))
    // A null change shows as empty text, but both spacers and the arrow are still drawn.
    Text(
        text = averageMarkChange.orEmpty(),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.boldDkCallout
    )
    Spacer(modifier = Modifier.width(3.dp))
    // FillWidth scales the trend arrow to fill the 19 dp width of its square box.
    Image(
        painter = painterResource(id = R.drawable.ic_trend_up),
        contentDescription = "",
        modifier = Modifier
            .height(19.dp)
            .width(19.dp),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun AverageMarkUpSecondLine() {
    Text(
        text = stringResource(R.string.because_of_last_mark),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
}

/**
 * Takes no event data, so this line looks the same on every card of this type.
 */
@Composable
private fun ThirdLineContent() {
    Image(
        painter = painterResource(R.drawable.muscul),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
    Text(
        text = stringResource(R.string.rating_changes),
        modifier = Modifier.padding(start = 8.dp),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
}

/**
 * Builds the sentence text, then the event's mark, then the quarter text, with 5 dp padding on
 * each side of the mark.
 */
@Composable
private fun FourthLineContent(event: AverageMarkUp) {
    Image(
        painter = painterResource(R.drawable.muscul),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
    Text(
        text = stringResource(R.string.chance_to_hawe_mark),
        modifier = Modifier.padding(start = 8.dp, end = 5.dp),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
    Mark(mark = event.mark)
    // The quarter string is lowercased because it continues the sentence; Locale.ROOT keeps the
    // casing rules the same whatever the device language is.
    Text(
        text = stringResource(R.string.by_quarter).lowercase(Locale.ROOT),
        modifier = Modifier.padding(start = 5.dp, end = 8.dp),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
}

@Preview
@Composable
fun AssistantEventAverageMarkUpPreview(){
    AppTheme {}
}
