/*
 * Draws a 100dp-wide card for a subject's period average mark. The card's background colour comes
 * from the accent mood, and it shows an optional trend pill, the value or a lock, a faded type
 * label, and any accent blocks underneath. GradesBySubjectAccentAverage reads accentInfo once and
 * hands its parts to private helpers: TrendValue, FewMarksAccent,
 * MarksToAchieveForAverageMarkAccent (one MarksToAchieveForAverageMark row per option) and
 * MarksToAchieveForWeightedAverageMark. Mark draws the small coloured chip that both
 * marks-to-achieve paths share. hideAllMarks swaps the mood gradient for a fixed gradient and
 * hides the trend pill, but the value still shows.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.accentAverage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.core.composeComponents.GetMarkMoodColor
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.gradesBySubjectScreen.AverageMarkAccentMarksCorrection
import ru.jaltatec.core.networking.gradesBySubjectScreen.AverageMarkAccentMarksToAchieve
import ru.jaltatec.core.networking.gradesBySubjectScreen.AverageMarkCanBeUpAccent
import ru.jaltatec.core.networking.gradesBySubjectScreen.AverageTrend
import ru.jaltatec.core.networking.gradesBySubjectScreen.FewMarksAccent
import ru.jaltatec.core.networking.gradesBySubjectScreen.MarksToAchieveForAverageMark
import ru.jaltatec.core.networking.gradesBySubjectScreen.MarksToAchieveForWeightedAverageMark
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksAverageMark
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksAverageMarkAccentInfo
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * The outer Box stacks two children: the card column and, when the accent has a non-empty label, a
 * white strip aligned to the bottom. Because Box overlays its children, the strip is drawn over
 * the lower edge of the column rather than below it. When accentInfo is null, the background
 * gradient is built from a null mood, and no trend, accent blocks or label appear.
 */
@Composable
fun GradesBySubjectAccentAverage(averageMark: PeriodMarksAverageMark, hideAllMarks: Boolean) {
    // Read once so every later branch tests the same object; when it is null, only the value or
    // lock and the type label are shown.
    val accentInfo = averageMark.accentInfo
    // The 6dp padding sits outside the card as spacing, while the Box itself matches the column's
    // 100dp width so the label strip spans the card.
    Box(
        modifier = Modifier
            .padding(6.dp)
            .width(100.dp)
            .testTag("averageAccentRoot".asUiTestTag())
    ) {
        // The border comes first in the modifier chain, so it wraps the background and is drawn
        // over its edge. heightIn with a 152dp minimum keeps cards with no accents at a common
        // height, and wrapContentHeight lets taller content grow past it. When marks are hidden,
        // the fixed blue-gray gradient replaces the mood-based one, so the colour gives no hint of
        // the mark.
        Column(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = DnevnikTheme.colors.dkTransparentWhiteConst50,
                    shape = RoundedCornerShape(10.dp)
                )
                .width(100.dp)
                .wrapContentHeight()
                .heightIn(min = 152.dp)
                .background(
                    brush = if (hideAllMarks) DnevnikTheme.colors.dkBlueGrayGradient else MarkBackgroundFactory.GetMarkBackgroundGradient(
                        accentInfo?.mood
                    ),
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            // The trend only exists inside averageMarkCanBeUpAccent. Without it, an 18dp spacer
            // holds the top gap so the value still sits below a reserved strip.
            val trend = accentInfo?.averageMarkCanBeUpAccent?.averageTrend
            if (trend == null) {
                Spacer(modifier = Modifier.size(18.dp))
            } else {
                // hideAllMarks is passed down so TrendValue can put a 16dp spacer in place of the
                // pill.
                TrendValue(trend, accentInfo?.mood, hideAllMarks)
            }

            // When the model reports restricted content, a lock icon takes the value's place; the
            // type label below is shown either way.
            if (averageMark.contentRestricted()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock_24dp),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(24.dp)
                        .testTag("averageMarkLock".asUiTestTag()),
                    tint = DnevnikTheme.colors.dkWhiteConst
                )
            } else {
                // A null value becomes an empty string, so the Text is still laid out and the
                // label below does not move up.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("averageMarkValue".asUiTestTag()),
                    text = averageMark.value ?: "",
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle
                )
            }
            // The label is drawn at half alpha so it reads as secondary to the bold value above
            // it.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .alpha(0.5f)
                    .testTag("averageAccentLabel".asUiTestTag()),
                text = averageMark.averageMarkTypeLabel ?: "",
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption2
            )
            // The three accent blocks are checked independently and always appear in this order:
            // the few-marks note, the options for the plain average, then the weighted-average
            // text. Any combination of them can render together.
            Spacer(modifier = Modifier.height(8.dp))
            accentInfo?.let {
                it.fewMarksAccent?.let {
                    FewMarksAccent(it)
                }

                // Each link in the null-safe chain can be missing; one null anywhere skips the
                // block with no placeholder.
                it.averageMarkCanBeUpAccent?.marksCorrection?.marksToAchieveForAverageMark?.let {
                    MarksToAchieveForAverageMarkAccent(it)
                }

                it.averageMarkCanBeUpAccent?.marksCorrection?.marksToAchieveForWeightedAverageMark?.let {
                    MarksToAchieveForWeightedAverageMark(it)
                }
            }
        }

        // The strip has a 2dp margin, so it sits inside the 2dp border. Its bottom corners are
        // 8dp, which is the card's 10dp outer radius minus the 2dp border, so it follows the inner
        // curve. Only the bottom corners are rounded because the strip rests against the card's
        // bottom edge.
        accentInfo?.let {
            if (!it.label.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .height(17.dp)
                        .fillMaxWidth()
                        .background(
                            color = DnevnikTheme.colors.dkWhiteConst,
                            shape = RoundedCornerShape(
                                bottomEnd = 8.dp,
                                bottomStart = 8.dp,
                                topStart = 0.dp,
                                topEnd = 0.dp
                            )
                        )
                        .align(Alignment.BottomCenter)
                ) {
                    // A single line with an ellipsis keeps a long label from growing past the
                    // fixed 17dp strip height.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        text = it.label ?: "",
                        textAlign = TextAlign.Center,
                        style = DnevnikTheme.typography.boldDkCaption5,
                        color = DnevnikTheme.colors.dkDefaultBlue,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * Uses the ColumnScope receiver so align(CenterHorizontally) can be applied. The text is centred,
 * padded 12dp vertically, and shown as an empty string when null.
 */
@Composable
private fun ColumnScope.FewMarksAccent(accent: FewMarksAccent) {
    Text(
        modifier = Modifier
            .padding(horizontal = 6.dp, vertical = 12.dp)
            .align(Alignment.CenterHorizontally),
        text = accent.text ?: "",
        color = DnevnikTheme.colors.dkWhiteConst,
        textAlign = TextAlign.Center,
        style = DnevnikTheme.typography.regularDkCaption
    )
}

/**
 * Draws one row per option and puts the localized "or" string between consecutive rows only. With
 * two marks, the index check passes for index 0 and fails for index 1, so exactly one separator
 * appears. Every row gets the same expectedPeriodMark. A null marks list draws nothing.
 */
@Composable
private fun ColumnScope.MarksToAchieveForAverageMarkAccent(marksToAchieve: MarksToAchieveForAverageMark) {
    marksToAchieve.marks?.forEachIndexed { index, achieve ->
        MarksToAchieveForAverageMark(achieve, marksToAchieve.expectedPeriodMark)
        // Inside forEachIndexed the list is known to be non-null, so the 0 fallback is never used
        // here. The check compares against the last index.
        if (index < (marksToAchieve.marks?.size ?: 0) - 1) {
            Text(
                modifier = Modifier
                    .padding(vertical = 1.dp)
                    .align(Alignment.CenterHorizontally)
                    .alpha(0.5f),
                text = stringResource(R.string.or),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption4
            )
        }
    }
}

/**
 * Lays out, left to right: the count (or a lock when this option is restricted), the mark chip,
 * the "up to" string, then the expected period mark. For the preview's first option, count 5,
 * value 4 and expected mark 3 give "5", a chip showing 4, the up_to text, and a bold 3.
 * Restriction only replaces the count here; Mark is called without isRestricted, so the chip still
 * shows its value.
 */
@Composable
private fun MarksToAchieveForAverageMark(
    achieve: AverageMarkAccentMarksToAchieve,
    expectedPeriodMark: Int?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lock is 14dp and tinted a translucent black, unlike the white lock Mark uses inside
        // a chip.
        if (achieve.contentRestricted()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_15dp),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(14.dp)
                    .testTag("marksToAchieveLock".asUiTestTag()),
                tint = DnevnikTheme.colors.dkTransparentBlack50
            )
        } else {
            Text(
                modifier = Modifier.testTag("marksToAchieveCount".asUiTestTag()),
                text = achieve.count.toString(),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkFootnote
            )
        }
        // Fixed spacers of 3dp, 6dp and 4dp set the gaps between count, chip, "up to" and the
        // expected mark; the Row centres the whole group horizontally.
        Spacer(modifier = Modifier.size(3.dp))
        Mark(achieve.value, achieve.mood)
        Spacer(modifier = Modifier.size(6.dp))
        Text(
            text = stringResource(R.string.up_to),
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.regularDkCaption
        )
        Spacer(modifier = Modifier.size(4.dp))
        // A null expected mark becomes an empty string, leaving the row ending in the "up to"
        // text.
        Text(
            modifier = Modifier.testTag("expectedPeriodMark".asUiTestTag()),
            text = expectedPeriodMark?.toString() ?: "",
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.boldDkText
        )
    }
}

/**
 * Each list entry adds its words as separate flow items, then its optional chip, all into one
 * FlowRow. Text from several entries and the chips therefore share lines and wrap together.
 * split(" ") keeps empty pieces, so "Можно улучшить оценку до " yields five pieces. The last piece
 * is empty and renders as a lone space just before the chip.
 */
@Composable
private fun MarksToAchieveForWeightedAverageMark(list: List<MarksToAchieveForWeightedAverageMark>) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        list.forEach {
            // each word is a separate item so the row can wrap between words
            it.text?.split(" ")?.forEach {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = "$it ",
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.regularDkCaption4
                )
            }

            // Unlike the plain-average rows, this passes the restriction flag, so a restricted
            // chip shows a lock instead of its value.
            it.mark?.let {
                Mark(it.value, it.mood, it.contentRestricted())
            }
        }
    }
}

/**
 * The colour is chosen in order: when isUp() is true, bright grass; otherwise scarlet if the mood
 * string equals the Average mood's name; otherwise dusty orange. For example, a trend that is not
 * up with mood "Bad" falls through to dusty orange. The colour is computed even when marks are
 * hidden, though it is then unused.
 */
@Composable
private fun ColumnScope.TrendValue(trend: AverageTrend, mood: String?, hideAllMarks: Boolean) {
    val trendColor = when {
        trend.isUp() -> DnevnikTheme.colors.dkBrightGrass
        mood == Subject.Mood.Average.name -> DnevnikTheme.colors.dkScarlet
        else -> DnevnikTheme.colors.dkDustyOrange
    }
    // When marks are hidden, the pill is replaced by a 16dp spacer so the value keeps a gap above
    // it.
    if (hideAllMarks) {
        Spacer(modifier = Modifier.height(16.dp))
    } else {
        // Modifier order matters here. The outer padding acts as a margin, the background fills
        // only the wrapped content, and the inner 4dp/1dp padding sits inside the coloured pill.
        // align(End) pushes the pill to the column's right edge.
        Row(
            modifier = Modifier
                .padding(top = 4.dp, end = 6.dp)
                .wrapContentSize(Alignment.Center)
                .background(trendColor, RoundedCornerShape(11.dp))
                .padding(horizontal = 4.dp, vertical = 1.dp)
                .align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A single trend_down drawable serves both directions: it is rotated 180 degrees when
            // the trend is up.
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(8.dp)
                    .rotate(if (trend.isUp()) 180f else 0f)
                    .testTag("trendIcon".asUiTestTag()),
                painter = painterResource(id = R.drawable.ic_trend_down),
                contentDescription = "",
                tint = DnevnikTheme.colors.dkWhiteConst
            )
            Spacer(modifier = Modifier.width(1.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag("trendText".asUiTestTag()),
                text = trend.value ?: "",
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkCaption3
            )
        }
    }
}

/**
 * Draws a chip at least 16 by 16dp, coloured by GetMarkMoodColor from the mood string. It grows
 * wider for longer values. When isRestricted is true, a 9dp white lock replaces the number.
 * Kotlin's toString on a null Int? returns "null", so a null value shows that text. Both branches
 * use marksToAchieve test tags, which MarksToAchieveForAverageMark also uses.
 */
@Composable
private fun Mark(
    value: Int?,
    mood: String?,
    isRestricted: Boolean = false
) {
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .defaultMinSize(minWidth = 16.dp, minHeight = 16.dp)
            .background(
                color = GetMarkMoodColor(mood),
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        if (isRestricted) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_15dp),
                contentDescription = "",
                modifier = Modifier
                    .size(9.dp)
                    .align(Alignment.Center)
                    .testTag("marksToAchieveLock".asUiTestTag()),
                tint = DnevnikTheme.colors.dkWhiteConst
            )
        } else {
            Text(
                modifier = Modifier
                    .wrapContentSize(Alignment.Center)
                    .padding(horizontal = 2.dp)
                    .testTag("marksToAchieveValue".asUiTestTag()),
                text = value.toString(),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkCaption2
            )
        }
    }
}

/**
 * Covers three cases. mark1 has a label strip, two options joined by "or", and an up trend. mark2
 * has no label, so no strip, plus the few-marks note and no corrections. mark4 has
 * weighted-average text with an inline chip and is drawn with hideAllMarks true, giving the
 * blue-gray background and no trend pill.
 */
@Preview
@Composable
private fun GradesBySubjectCardAccentAveragePreview() {
    val mark1 = PeriodMarksAverageMark(
        value = "4.5",
        averageMarkTypeLabel = "Ср. взвеш. балл",
        accentInfo = PeriodMarksAverageMarkAccentInfo(
            label = "можно повысить",
            mood = Subject.Mood.Bad.name,
            fewMarksAccent = null,
            averageMarkCanBeUpAccent = AverageMarkCanBeUpAccent(
                marksCorrection = AverageMarkAccentMarksCorrection(
                    marksToAchieveForAverageMark = MarksToAchieveForAverageMark(
                        expectedPeriodMark = 3,
                        marks = listOf(
                            AverageMarkAccentMarksToAchieve(
                                count = 5,
                                value = 4,
                                mood = "Good",
                                metadata = MetaData(true)
                            ),
                            AverageMarkAccentMarksToAchieve(
                                count = 4,
                                value = 1,
                                mood = "Good",
                                metadata = MetaData(true)
                            )
                        )
                    ),
                    marksToAchieveForWeightedAverageMark = null
                ),
                averageTrend = AverageTrend(
                    trend = "Up",
                    value = "0.11"
                )

            )
        ),
        metadata = MetaData(true)
    )
    val mark2 = PeriodMarksAverageMark(
        value = "4.5",
        averageMarkTypeLabel = "Ср. взвеш. балл",
        accentInfo = PeriodMarksAverageMarkAccentInfo(
            mood = Subject.Mood.Bad.name,
            fewMarksAccent = FewMarksAccent("По предмету мало оценок!"),
            averageMarkCanBeUpAccent = AverageMarkCanBeUpAccent(
                marksCorrection = null,
                averageTrend = AverageTrend(
                    trend = "Up",
                    value = "0.11"
                )
            )
        ),
        metadata = MetaData(true)
    )
    val mark4 = PeriodMarksAverageMark(
        value = "4.5",
        averageMarkTypeLabel = "Ср. взвеш. балл",
        accentInfo = PeriodMarksAverageMarkAccentInfo(
            label = "можно повысить",
            mood = Subject.Mood.Bad.name,
            fewMarksAccent = null,
            averageMarkCanBeUpAccent = AverageMarkCanBeUpAccent(
                marksCorrection = AverageMarkAccentMarksCorrection(
                    marksToAchieveForAverageMark = null,
                    marksToAchieveForWeightedAverageMark = listOf(
                        MarksToAchieveForWeightedAverageMark(
                            text = "Можно улучшить оценку до ",
                            mark = MarksToAchieveForWeightedAverageMark.Mark(
                                value = 5,
                                mood = "Good",
                                metadata = MetaData(false)
                            )
                        ),
                        MarksToAchieveForWeightedAverageMark(
                            text = "Осталось 6 важных работ",
                            mark = null
                        )
                    )
                ),
                averageTrend = AverageTrend(
                    trend = "Up",
                    value = "0.11"
                )
            )
        ),
        metadata = MetaData(true)
    )

    // The three cards are stacked 8dp apart inside AppTheme.
    AppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            GradesBySubjectAccentAverage(averageMark = mark1, hideAllMarks = false)
            GradesBySubjectAccentAverage(averageMark = mark2, hideAllMarks = false)
            GradesBySubjectAccentAverage(averageMark = mark4, hideAllMarks = true)
        }
    }
}
