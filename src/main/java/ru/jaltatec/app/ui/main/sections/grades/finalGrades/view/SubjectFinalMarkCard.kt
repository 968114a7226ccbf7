/*
 * Renders one subject's final grades as a Compose card. A faint knowledge-area icon sits behind a
 * header row holding the subject name and optional exam and result marks, above a strip of
 * per-period marks. SubjectFinalMarksCard reads a FinalMark and hands each piece to
 * PeriodFinalMark or to the RowScope extension PeriodMark, while MarksDivider draws the vertical
 * rules between strip columns. Both leaf composables look only at the first mark of their list and
 * show a lock icon instead of the value when that mark reports contentRestricted(). Synthetic
 * PeriodMark values with period numbers -1 and -2 make PeriodMark caption the yearly and
 * all-Russian test columns instead of numbering them.
 */
package ru.jaltatec.app.ui.main.sections.grades.finalGrades.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.core.utils.RomanNumerals
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.responses.FinalMark
import ru.jaltatec.core.networking.responses.PeriodFinalMark
import ru.jaltatec.core.networking.responses.PeriodMark
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Builds the whole card from one FinalMark. A missing exam, result or test mark drops its column.
 * The yearly column is drawn even when yearMark is null, and then its PeriodMark gets null marks.
 */
@Composable
fun SubjectFinalMarksCard(finalMark: FinalMark) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(
            containerColor = DnevnikTheme.colors.dkBackground
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // IntrinsicSize.Max gives the Box a bounded height taken from its content, which the
        // weighted Spacer in the Column below needs in order to stretch. TopEnd anchors the
        // background icon to the top-right corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            contentAlignment = Alignment.TopEnd
        ) {
            // The resource id comes from the subject's knowledge area, so subjects in the same
            // area share one watermark icon.
            val imageId = KnowledgeAreaImageFactory
                .getKnowledgeAreaRes(finalMark.knowledgeArea)

            // At 126dp, shifted 33dp right and 4dp up with 5% opacity, the icon is pushed partly
            // past the card's right edge as a barely visible watermark behind the text.
            Icon(
                painter = painterResource(id = imageId),
                contentDescription = "",
                modifier = Modifier
                    .size(126.dp)
                    .offset(
                        x = 33.dp,
                        y = (-4).dp
                    )
                    .alpha(0.05f),
                tint = DnevnikTheme.colors.dkWildGray
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The name takes half the row width and stays on one line, ending with an
                    // ellipsis when too long, which leaves the other half for the exam and result
                    // columns. A null subject shows as an empty string.
                    Text(
                        text = finalMark.subject?.name ?: "",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp)
                            .fillMaxWidth(.5f)
                            .testTag("subjectNameTextView".asUiTestTag()),
                        color = DnevnikTheme.colors.dkTextColor,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        style = DnevnikTheme.typography.boldDkTitle3,
                    )
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                    // The exam and result marks each appear only when the FinalMark carries them,
                    // exam first. The weighted Spacer before them pushes both to the right edge.
                    finalMark.examMark?.let { examMark ->
                        PeriodFinalMark(
                            finalMark = examMark,
                            label = stringResource(R.string.exam),
                        )
                    }
                    finalMark.resultMark?.let { resultMark ->
                        PeriodFinalMark(
                            finalMark = resultMark,
                            label = stringResource(R.string.final_),
                        )
                    }
                }
                // The weighted Spacer takes the leftover height in the Box but never less than 8dp
                // or more than 100dp. This keeps at least 8dp between the header and the divider
                // and pushes the period strip toward the bottom.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .requiredHeightIn(
                            min = 8.dp,
                            max = 100.dp
                        )
                )
                HorizontalDivider(
                    color = DnevnikTheme.colors.dkSystemGray
                )
                // The intrinsic max height lets each VerticalDivider stretch to the tallest column
                // instead of collapsing. Every column shares the row width equally through the
                // weight set inside PeriodMark.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .wrapContentHeight(Alignment.Bottom)
                        .background(
                            color = DnevnikTheme.colors.dkBwBackgroundTransparent20
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Columns follow the order of periodMarks, and a null list draws no period
                    // columns.
                    finalMark.periodMarks?.forEachIndexed { index, periodMark ->
                        PeriodMark(
                            periodMark = periodMark,
                        )
                        // A divider goes only between neighbours, never after the last period.
                        // With five periods this draws four dividers here, and the one before the
                        // yearly column makes five.
                        if (index + 1 < (finalMark.periodMarks?.size ?: 0)) {
                            MarksDivider()
                        }
                    }
                    // The yearly column is always shown; period number -1 marks it as yearly
                    MarksDivider()
                    PeriodMark(
                        periodMark = PeriodMark(
                            marks = finalMark.yearMark?.marks,
                            period = Period(id = null, number = -1L),
                        )
                    )
                    // The all-Russian test column and its leading divider exist only when that
                    // mark is present, and the column is captioned through period number -2.
                    finalMark.allRussianTestMark?.let { allRussianTestMark ->
                        MarksDivider()
                        PeriodMark(
                            periodMark = PeriodMark(
                                marks = allRussianTestMark.marks,
                                period = Period(id = null, number = -2L),
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows one final mark as a value over a caption label. Only the first entry of marks is used, and
 * a null or empty list shows an empty value text.
 */
@Composable
fun PeriodFinalMark(finalMark: PeriodFinalMark, label: String) {
    // A null list, an empty list or a first mark that does not report restriction all leave this
    // false, so the value text is drawn.
    val isMarkRestricted =
        finalMark.marks?.firstOrNull()?.contentRestricted() ?: false

    Column(
        modifier = Modifier
            .padding(start = 5.dp, top = 10.dp, end = 8.dp)
            .wrapContentHeight(Alignment.Top)
            .wrapContentWidth(Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A restricted mark is replaced by the lock icon, padded 12dp above and 8dp below, so its
        // value is not drawn. The label below appears in both cases.
        if (isMarkRestricted) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_18dp),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp, bottom = 8.dp),
                tint = DnevnikTheme.colors.dkWildGray
            )
        } else {
            Text(
                text = finalMark.marks?.firstOrNull()?.value ?: "",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkTitle2
            )
        }

        Text(
            text = label,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = DnevnikTheme.colors.dkLightText,
            overflow = TextOverflow.Ellipsis,
            style = DnevnikTheme.typography.dkFootnote,
        )
    }
}

/**
 * A 1dp vertical rule between strip columns. Its length comes from the intrinsic max height of the
 * enclosing Row.
 */
@Composable
private fun MarksDivider() {
    VerticalDivider(
        modifier = Modifier
            .width(1.dp),
        color = DnevnikTheme.colors.dkSystemGray,
    )
}

/**
 * Declared as a RowScope extension so it can call weight(1f), which splits the strip width equally
 * among all columns. It stacks a period caption over either the mark value or a lock icon.
 */
@Composable
fun RowScope.PeriodMark(
    periodMark: PeriodMark,
) {
    // Follows the same rule as PeriodFinalMark: only the first mark decides, and null or empty
    // marks count as unrestricted.
    val isMarkRestricted =
        periodMark.marks?.firstOrNull()?.contentRestricted() ?: false

    // Each column is between 44dp and 100dp tall, with 8dp padding above and below and its content
    // centred vertically.
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .heightIn(
                min = 44.dp,
                max = 100.dp
            )
            .wrapContentHeight(Alignment.CenterVertically)
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Period numbers -1 and -2 take the yearly and test captions from string resources, each
        // passed through stringToRoman. Any other number is raised by one before integerToRoman,
        // so period number 0 is passed as 1 and the preview's number 1 as 2. A null period or
        // number hands null to integerToRoman.
        Text(
            text = when (periodMark.period?.number?.toInt()) {
                -1 -> RomanNumerals.stringToRoman(LocalContext.current.getString(R.string.yearly))
                -2 -> RomanNumerals.stringToRoman(LocalContext.current.getString(R.string.vpr))
                else -> RomanNumerals.integerToRoman(periodMark.period?.number?.toInt()?.plus(1))
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentHeight(),
            color = DnevnikTheme.colors.dkLightText,
        )

        Spacer(modifier = Modifier.size(6.dp))

        // A restricted mark shows an 18dp lock icon, with the 4dp bottom padding counted inside
        // that size. Otherwise the column shows its value text, or an empty string when value is
        // null.
        if (isMarkRestricted) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_18dp),
                contentDescription = "",
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp)
                    .padding(bottom = 4.dp)
                    .align(Alignment.CenterHorizontally),
                tint = DnevnikTheme.colors.dkWildGray
            )
        } else {
            Text(
                text = periodMark.value ?: "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentHeight()
                    .testTag("periodMarkTextView".asUiTestTag()),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkHeadline
            )
        }
    }
}

/**
 * Preview that builds a FinalMark by hand from five identical period marks and two restricted
 * final marks, rendered inside AppTheme.
 */
@DevicePreviews
@Composable
fun AssistantEventAverageMarkOnTheVerge2Preview() {
    // The first mark here is unrestricted and the second restricted. PeriodMark looks only at the
    // first, so every period column follows the unrestricted entry.
    val marks = listOf(
        Mark(
            id = 1,
            mood = "Good",
            value = "5",
            metadata = MetaData(isRestricted = false)
        ),
        Mark(
            id = 1,
            mood = "Good",
            value = "5",
            metadata = MetaData(isRestricted = true)
        )
    )

    // Of the period, the card reads only number. The type, dates and current flag are not used by
    // any composable here.
    val period = Period(
        id = 1,
        number = 1,
        type = "Quarter",
        dateStart = LocalDate.MIN,
        dateFinish = LocalDate.MIN,
        current = false
    )

    val mark = PeriodMark(
        marks = marks,
        period = period
    )

    // Passing the same PeriodMark five times yields five equal-width period columns ahead of the
    // yearly column.
    val periodMarks = listOf(mark, mark, mark, mark, mark)

    // Both sample final marks are restricted, so if the card receives them as the exam or result
    // mark, they render as lock icons above their labels.
    val periodFinalMark = listOf(
        PeriodFinalMark(
            workType = FinalMark.MarkType.Exam.name,
            workTypeName = "123",
            marks = listOf(
                Mark(
                    mood = "Good",
                    value = "4",
                    metadata = MetaData(isRestricted = true)
                )
            )
        ),
        PeriodFinalMark(
            workType = FinalMark.MarkType.PeriodFinalMark.name,
            workTypeName = "123",
            marks = listOf(
                Mark(
                    mood = "Good",
                    value = "5",
                    metadata = MetaData(isRestricted = true)
                )
            )
        )
    )

    val subject = Subject(
        id = 1,
        name = "Биология",
        knowledgeArea = "Natural",
        subjectMood = "Good",
        metadata = MetaData(isRestricted = true)
    )

    val finalMark = FinalMark(
        subject = subject,
        periodMarks = periodMarks,
        periodFinalMarks = periodFinalMark
    )

    AppTheme {
        SubjectFinalMarksCard(finalMark = finalMark)
    }
}
