/*
 * Draws the average-mark tile of a subject's marks widget: an 88dp-wide rounded column filled with
 * a gradient picked from the mark's mood, or a fixed blue-gray gradient when all marks are hidden.
 * SubjectDetailsAverageMark stacks a trend badge or an 18dp placeholder, then a lock icon or the
 * mark value, then a dimmed caption. TrendValue draws the badge inside the caller's ColumnScope so
 * it can right-align itself within the tile. The preview renders only an empty themed surface.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.composeComponents.marksWiget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsMarksWidget
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * hideAllMarks changes only the background gradient and the badge row; the value (or lock) and the
 * caption are drawn either way.
 */
@Composable
fun SubjectDetailsAverageMark(averageMark: SubjectDetailsMarksWidget.AverageMark, hideAllMarks: Boolean) {
    Box(
        modifier = Modifier.width(88.dp),
        contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .width(88.dp)
                .wrapContentHeight()
                .heightIn(min = 80.dp)
                .background(
                    brush = if (hideAllMarks) DnevnikTheme.colors.dkBlueGrayGradient else MarkBackgroundFactory.GetMarkBackgroundGradient(
                        averageMark.mood
                    ),
                    shape = RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 18dp spacer matches the spacer TrendValue uses when marks are hidden, so the
            // value sits at the same height whether or not a badge is shown.
            if (averageMark.averageMarkChange == null)
                Spacer(modifier = Modifier.size(18.dp))
            else
                TrendValue(this, averageMark.averageMarkChange, averageMark.mood, hideAllMarks)
            // A restricted mark shows a lock icon instead of its value; an unrestricted mark with
            // a null value shows an empty text line.
            if (averageMark.contentRestricted())
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock_24dp),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(24.dp)
                        .testTag("averageMarkLock".asUiTestTag()),
                    tint = DnevnikTheme.colors.dkWhiteConst
                )
            else
                Text(
                    text = averageMark.value ?: "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("averageMarkValue".asUiTestTag()),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle,
                )

            Spacer(
                modifier = Modifier.height(6.dp)
            )
            // The caption is centred at half opacity with 4dp side padding, so it wraps within
            // about 80dp of the 88dp tile.
            Text(
                text = averageMark.text ?: "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .alpha(0.5f)
                    .padding(horizontal = 4.dp)
                    .testTag("averageMarkTittle".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkCaption2
            )


            Spacer(modifier = Modifier.height(8.dp))
        }
    }

}

/**
 * The scope is passed in because align(Alignment.End) exists only on ColumnScope; with(scope)
 * makes it reachable from this separate function.
 */
@Composable
private fun TrendValue(
    scope: ColumnScope,
    change: SubjectDetailsMarksWidget.AverageMark.AverageMarkChange?,
    mood: String?,
    hideAllMarks: Boolean
) {
    val value = change?.value
    // Trend and mood are compared with enum names as strings. An "Up" trend gives green. Otherwise
    // an "Average" mood gives scarlet, and anything else (including a null change or mood) gives
    // orange. Example: trend "Down" with mood "Average" gives scarlet.
    val background =
        if (change?.trend == Trend.Up.name) DnevnikTheme.colors.dkBrightGrass else if (mood == Subject.Mood.Average.name) DnevnikTheme.colors.dkScarlet else DnevnikTheme.colors.dkDustyOrange
    // When marks are hidden, the badge is replaced by an 18dp spacer so the rows below keep their
    // place.
    if (!hideAllMarks)
        Row(
            modifier = with(scope) {
                // Modifier order matters: the first padding is outer margin outside the pill
                // background, and the second padding is inner spacing inside it.
                Modifier
                    .padding(top = 4.dp, end = 6.dp)
                    .wrapContentSize(Alignment.Center)
                    .background(
                        color = background,
                        shape = RoundedCornerShape(11.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 1.dp)
                    .align(Alignment.End)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // One down-arrow drawable serves both directions; it is rotated 180 degrees for an
            // "Up" trend and left as is for any other value.
            Icon(
                painter = painterResource(id = R.drawable.ic_trend_down),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(8.dp)
                    .rotate(if (change?.trend == Trend.Up.name) 180F else 0F),
                tint = DnevnikTheme.colors.dkWhiteConst
            )
            Spacer(modifier = Modifier.width(1.dp))

            Text(
                text = value ?: "",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkCaption3,
            )
        }
    else Spacer(modifier = Modifier.height(18.dp))
}

@Composable
@Preview(showBackground = true)
private fun GradesBySubjectCardAccentAveragePreview() {
    // The theme wraps no content, so this preview shows nothing of the tile.
    AppTheme {
    }
}
