/*
 * Draws a subject's marks summary card from one SubjectDetailsMarksWidget model: an optional
 * title, a row with the average mark and a correction sentence, then the recent mark containers.
 * Each nullable part of the model is skipped when absent, so the card can be anything from empty
 * to full. The correction sentence is built in a FlowRow from single words and small coloured mark
 * chips, so text and chips wrap together as one paragraph. MarkContainer and ExpectedMarkContainer
 * both check contentRestricted() and show a grey lock icon in place of some of the mark details,
 * and both hand the chip itself to Mark. The average mark and recent marks get hideAllMarks and
 * the click callback, but the correction part gets neither.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.composeComponents.marksWiget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.core.composeComponents.GetMarkMoodColor
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.subjectDetailsScreen.Subject
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsMarksWidget
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Public entry point. hideAllMarks goes only to SubjectDetailsAverageMark and
 * SubjectDetailsRecentMarks, and markClickAction only to SubjectDetailsRecentMarks. The correction
 * chips are drawn the same way whatever hideAllMarks is.
 */
@Composable
fun SubjectDetailsMarksWidget(
    subjectDetailsMarksWidget: SubjectDetailsMarksWidget,
    markClickAction: (SubjectDetailsMarksWidget.MarksContainer.RecentMark) -> Unit,
    hideAllMarks: Boolean,
) {
    // heightIn(min = 164.dp) keeps the card at least 164dp tall even when title, average,
    // correction and containers are all missing. The content is centred vertically when the card
    // is taller than it.
    Card(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .heightIn(min = 164.dp),
        RoundedCornerShape(12.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = DnevnikTheme.colors.dkBackground,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 8.dp,
            ),
    ) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title leaves out the text line altogether, so the average/correction row
            // moves up to the top padding.
            subjectDetailsMarksWidget.title?.let {
                Text(
                    text = it,
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.boldDkText,
                )
            }
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                subjectDetailsMarksWidget.averageMark?.let {
                    SubjectDetailsAverageMark(
                        it,
                        hideAllMarks,
                    )
                    // The 16dp spacer sits inside the let, so the gap is there only when an
                    // average mark is drawn. Without one, the correction text starts at the left
                    // edge.
                    Spacer(modifier = Modifier.size(16.dp))
                }
                // Called even when marksCorrection is null. It then draws an empty full-width
                // FlowRow.
                MarksCorrection(subjectDetailsMarksWidget.marksCorrection)
            }
            // The 14dp gap is always added, even when markContainers is null and the Box below
            // stays empty.
            Spacer(modifier = Modifier.height(14.dp))
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                // With null markContainers nothing is drawn here and markClickAction is never
                // used.
                subjectDetailsMarksWidget.markContainers?.let {
                    SubjectDetailsRecentMarks(
                        it,
                        markClickAction = markClickAction,
                        hideAllMarks = hideAllMarks,
                    )
                }
            }
        }
    }
}

/**
 * Lays out every block in turn within one FlowRow. Each block puts out its words, then mark1, then
 * mark2, then expectedPeriodMark, skipping any that are null. In the preview, the block "Получите"
 * with mark1 (count 3, value 5) renders as "Получите ", "3 x ", then a chip "5", followed by the
 * next block's "или ".
 */
@Composable
private fun MarksCorrection(correction: SubjectDetailsMarksWidget.MarksCorrection?) {
    FlowRow(modifier = Modifier.fillMaxWidth()) {
        correction?.blocks?.forEach { block ->
            block.text?.split(" ")?.forEach {
                Text(
                    text = "${it.trim()} ",
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.regularDkText,
                )
            }
            block.mark1?.let {
                MarkContainer(it)
            }
            block.mark2?.let {
                MarkContainer(it)
            }
            block.expectedPeriodMark?.let {
                ExpectedMarkContainer(it)
            }
        }
    }
}

/**
 * Shows one correction mark as a multiplier followed by a chip. The chip from Mark is drawn in
 * both branches, so a restricted mark still shows its chip. Only the count is swapped for the lock
 * icon and a bare "x ".
 */
@Composable
private fun MarkContainer(mark: SubjectDetailsMarksWidget.MarksCorrection.Block.Mark) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        if (mark.contentRestricted()) {
            // The icon is centred vertically within the Top-aligned row, so it lines up with the
            // text beside it instead of its top edge.
            Icon(
                painter = painterResource(R.drawable.dk_ic_lock_grey),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(12.dp)
                        .align(Alignment.CenterVertically),
                tint = DnevnikTheme.colors.dkWildGray,
            )

            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = "x ",
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkText,
            )
        } else {
            // A null count drops the "n x " text, leaving only the chip, with no lock icon.
            mark.count?.let {
                Text(
                    text = "$it x ",
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.regularDkText,
                )
            }
        }
        Mark(mark)
        Spacer(modifier = Modifier.width(3.dp))
    }
}

/**
 * This is a FlowRowScope extension so that align(Alignment.CenterVertically) can centre the whole
 * item within its flow line. Unlike MarkContainer, a restricted mark here shows only the lock icon
 * with no chip, and there is never a count prefix.
 */
@Composable
private fun FlowRowScope.ExpectedMarkContainer(mark: SubjectDetailsMarksWidget.MarksCorrection.Block.Mark) {
    Row(
        modifier = Modifier.align(Alignment.CenterVertically),
        verticalAlignment = Alignment.Top,
    ) {
        if (mark.contentRestricted()) {
            Icon(
                painter = painterResource(R.drawable.dk_ic_lock_grey),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(12.dp),
                tint = DnevnikTheme.colors.dkWildGray,
            )
        } else {
            Mark(mark)
        }
        Spacer(modifier = Modifier.width(3.dp))
    }
}

/**
 * Draws one mark as a rounded chip. The background colour comes from GetMarkMoodColor(mark.mood)
 * and the text is always the constant white, whatever the mood.
 */
@Composable
private fun Mark(mark: SubjectDetailsMarksWidget.MarksCorrection.Block.Mark) {
    // defaultMinSize gives a minimum of 18x18, then height fixes the height at 18dp. Only the
    // width can grow, for example for a two-character value, with 2dp of padding on each side of
    // the text.
    Box(
        modifier =
            Modifier
                .wrapContentWidth()
                .defaultMinSize(18.dp, 18.dp)
                .height(18.dp)
                .background(
                    GetMarkMoodColor(mark.mood),
                    shape = RoundedCornerShape(4.dp),
                ),

        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "${mark.value}",
            modifier =
                Modifier
                    .wrapContentSize(Alignment.Center)
                    .padding(horizontal = 2.dp),
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.regularDkCaption,
        )
    }
}

/**
 * Sample composable that builds a full widget by hand and renders it. It passes an empty click
 * action and hideAllMarks = true, so it shows the hidden state of the average and recent marks.
 */
@Composable
fun MarksWidgetPreview() {
    val metaData = MetaData(true)
    // The same RecentMark instance, with two marks "5" and "4", is reused for all five entries of
    // the container below.
    val recentMark =
        SubjectDetailsMarksWidget.MarksContainer.RecentMark(
            listOf(
                SubjectDetailsMarksWidget.MarksContainer.RecentMark.Mark(
                    id = 1,
                    value = "5",
                ),
                SubjectDetailsMarksWidget.MarksContainer.RecentMark.Mark(
                    id = 2,
                    value = "4",
                ),
            ),
            isNew = false,
            mood = Subject.Mood.Good.name,
            metadata = metaData,
        )
    // Only the first container keeps accentInfo. The four copies in markContainers set it to null,
    // so the label "подряд" appears on just one of them.
    val container =
        SubjectDetailsMarksWidget.MarksContainer(
            recentMarks = listOf(recentMark, recentMark, recentMark, recentMark, recentMark),
            accentInfo =
                SubjectDetailsMarksWidget.MarksContainer.AccentInfo(
                    label = "подряд",
                ),
        )
    // The correction list covers each rendering path: mark1 with a count, mark2 with a count, a
    // text-only block with an explicit null mark1, another text-only block, and a block with only
    // expectedPeriodMark and no text.
    val widget =
        SubjectDetailsMarksWidget(
            averageMark =
                SubjectDetailsMarksWidget.AverageMark(
                    value = "4.56",
                    mood = ru.jaltatec.core.networking.models.Subject.Mood.Good.name,
                    text = "Общий ср.\nбалл",
                    averageMarkChange =
                        SubjectDetailsMarksWidget.AverageMark.AverageMarkChange(
                            value = "0.1",
                            trend = Trend.Up.name,
                            metaData,
                        ),
                ),
            marksCorrection =
                SubjectDetailsMarksWidget.MarksCorrection(
                    listOf(
                        SubjectDetailsMarksWidget.MarksCorrection.Block(
                            text = "Получите",
                            mark1 =
                                SubjectDetailsMarksWidget.MarksCorrection.Block.Mark(
                                    value = 5,
                                    count = 3,
                                    mood = Mark.Mood.Good.name,
                                    metaData,
                                ),
                        ),
                        SubjectDetailsMarksWidget.MarksCorrection.Block(
                            text = "или",
                            mark2 =
                                SubjectDetailsMarksWidget.MarksCorrection.Block.Mark(
                                    value = 5,
                                    count = 2,
                                    mood = Mark.Mood.Good.name,
                                    metaData,
                                ),
                        ),
                        SubjectDetailsMarksWidget.MarksCorrection.Block(
                            text = "чтобы повысить балл до пятерки",
                            mark1 = null,
                        ),
                        SubjectDetailsMarksWidget.MarksCorrection.Block(
                            text = "Можно исправить оценку до",
                        ),
                        SubjectDetailsMarksWidget.MarksCorrection.Block(
                            expectedPeriodMark =
                                SubjectDetailsMarksWidget.MarksCorrection.Block.Mark(
                                    value = -1,
                                    metadata = MetaData(true),
                                ),
                        ),
                    ),
                ),
            markContainers =
                listOf(
                    container,
                    container.copy(accentInfo = null),
                    container.copy(accentInfo = null),
                    container.copy(accentInfo = null),
                    container.copy(accentInfo = null),
                ),
            title = "Title title title",
        )
    // The widget is wrapped in AppTheme so the DnevnikTheme colours and typography used throughout
    // are available when the preview is drawn.
    AppTheme {
        SubjectDetailsMarksWidget(subjectDetailsMarksWidget = widget, {}, true)
    }
}
