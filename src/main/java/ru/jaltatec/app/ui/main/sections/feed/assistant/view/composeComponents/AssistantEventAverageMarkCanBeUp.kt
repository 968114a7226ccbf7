/*
 * Renders an assistant feed card for an average-mark-can-be-up event by filling the slots of
 * AssistantSubjectSharedItem. The first line is a fixed caption, the second shows the from and to
 * marks with an arrow between them, and the third lists the ways to reach the target, each as a
 * count, an "x" and a mark. When the event is content-restricted, the button label changes. When
 * an individual target mark is restricted, its count is replaced by a lock icon. Button clicks go
 * straight to the caller's callback.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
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
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkCanBeUp
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.composeComponents.GetMarkMoodColor
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Composable
fun AssistantEventAverageMarkCanBeUp(
    event: AverageMarkCanBeUp,
    mainButtonClickAction: () -> Unit
) {
    // The label depends only on the event's restriction flag, so the same card shape serves both
    // restricted and unrestricted users.
    val mainButtonText = when {
        event.contentRestricted() -> stringResource(R.string.find_out_how_many_grades_need)
        else -> stringResource(R.string.have_done_homework)
    }
    // The title string and the empty lambda are passed by position between named arguments, so
    // they must stay in the slots that AssistantSubjectSharedItem declares for them. A null isNew
    // counts as not new, and a date that formats to null becomes an empty string.
    AssistantSubjectSharedItem(
        isNew = event.isNew == true,
        date = DateFormat.format(event.date, "dd.MM.yyyy").orEmpty(),
        subject = event.subject,
        mainButtonText = mainButtonText,
        stringResource(R.string.how_increase_your_score),
        firstLineContent = { AverageMarkCanBeUpFirstLine() },
        secondLineContent = { AverageMarkCanBeUpSecondLine(event.markFrom, event.markTo) },
        thirdLineContent = { ThirdLineContent(event) },
        { },
        avgMarkContent = { AverageMark(mark = event.averageMark) },
        onMainButtonClick = mainButtonClickAction
    )
}

@Composable
private fun ThirdLineContent(up: AverageMarkCanBeUp) {
    // Despite its name, this value is the size in dp of both the rocket image and the lock icon,
    // so changing it resizes both.
    val spacer = 20
    Image(
        painter = painterResource(id = R.drawable.rocket),
        contentDescription = "",
        modifier = Modifier.size(spacer.dp)
    )
    Text(
        modifier = Modifier.padding(start = 8.dp),
        text = stringResource(R.string.take),
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
    // When marksToAchieve is null, only the rocket and the leading label are drawn. Otherwise each
    // entry becomes a count or lock, then "x", then the mark.
    up.marksToAchieve?.forEachIndexed { index, mark ->
        if (mark.contentRestricted()) {
            Icon(
                painter = painterResource(id = R.drawable.dk_ic_lock_grey),
                contentDescription = "",
                modifier = Modifier.size(spacer.dp),
                tint = DnevnikTheme.colors.dkDusk
            )
        } else {
            Text(
                modifier = Modifier.padding(start = 5.dp),
                text = "${mark.count}",
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.dkFootnote
            )
        }
        Text(
            modifier = Modifier.padding(horizontal = 2.dp),
            text = "x",
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.dkFootnote
        )

        Mark(mark = mark)
        // "or" goes only between entries. With three marks, indices 0 and 1 are followed by "or"
        // and index 2 is not.
        if (index < up.marksToAchieve.size - 1) {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.or),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.dkFootnote
            )
        }
    }
}

@Composable
private fun AverageMarkCanBeUpFirstLine() {
    Text(
        modifier = Modifier,
        text = stringResource(R.string.mark_can_be_fixed),
        textAlign = TextAlign.Left,
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
}

@Composable
private fun AverageMarkCanBeUpSecondLine(markFrom: AssistantMark?, markTo: AssistantMark?) {
    Text(
        modifier = Modifier,
        text = stringResource(R.string.for_quarter),
        textAlign = TextAlign.Left,
        color = DnevnikTheme.colors.dkTextColor,
        style = DnevnikTheme.typography.dkFootnote
    )
    Spacer(Modifier.width(3.dp))
    // Each mark's colour comes from its mood through GetMarkMoodColor, which is called on a
    // nullable receiver, so a missing mark still gets a colour.
    Text(
        text = "${markFrom?.value}",
        style = DnevnikTheme.typography.boldDkTitle4,
        color = markFrom?.mood.GetMarkMoodColor()
    )
    Spacer(Modifier.width(3.dp))
    // The arrow is fixed at 12 by 12 dp and is padded by 3 dp before it and 4 dp after it.
    Image(
        painter = painterResource(id = R.drawable.ic_trend_right),
        contentDescription = "",
        modifier = Modifier
            .height(12.dp)
            .width(12.dp),
        contentScale = ContentScale.FillWidth
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = "${markTo?.value}",
        style = DnevnikTheme.typography.boldDkTitle4,
        color = markTo?.mood.GetMarkMoodColor()
    )
}

@Preview
@Composable
fun AssistantEventAverageMarkCanBeUpPreview() {
    AppTheme {
    }
}
