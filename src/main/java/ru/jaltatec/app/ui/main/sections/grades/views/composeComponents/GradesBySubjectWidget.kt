/*
 * Renders one tappable card that summarizes a subject's grades. The card has a mood or neutral
 * background and a top row with the subject name and either a summative or an average mark, plus a
 * ranking place. Below that is a strip of recent marks, with an optional marks-correction column
 * on the right and a final-mark badge over the top-right corner. GradesBySubjectWidget decides
 * which of the private composables to call from the nullable fields of SubjectMarks. The only
 * state is itemsPerRow: CustomRow reports it from its placement pass, and the widget reads it to
 * decide whether to draw the "..." overflow circle. The preview at the end builds sample
 * SubjectMarks for several of these branches.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.asUiTestTag
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.Trend
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.GradesRankingPlace
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingWidget
import ru.jaltatec.app.core.networking.gradesScreen.Mark
import ru.jaltatec.app.core.networking.gradesScreen.MarksCorrection
import ru.jaltatec.app.core.networking.gradesScreen.MarksResponseSummativeMarkV2
import ru.jaltatec.app.core.networking.gradesScreen.RecentMark
import ru.jaltatec.app.core.networking.gradesScreen.SubjectFinalMark
import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.core.utils.SubjectMoodImageFactory
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme

/**
 * Builds the card from SubjectMarks. mainClickAction fires on a tap anywhere on the card.
 * marksCorrectionClickAction fires on a tap on the correction column, and
 * aboutMarksCorrectionClickAction fires on a tap on the small question icon inside that column.
 */
@Composable
fun GradesBySubjectWidget(
    data: SubjectMarks,
    mainClickAction: () -> Unit,
    marksCorrectionClickAction: () -> Unit,
    aboutMarksCorrectionClickAction: () -> Unit
) {
    // The Card's onClick covers its whole area. Children with their own clickable modifier, such
    // as the correction column, handle taps inside their own bounds instead.
    Card(
        onClick = mainClickAction,
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp,
        ),
    ) {
        // The fixed 130dp height bounds every child below, so the two weighted halves of the left
        // column split exactly this space. TopEnd alignment applies to children without their own
        // alignment, which puts the FinalMark badge, emitted last, over the top-right corner and
        // above the image and the row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp),
            contentAlignment = Alignment.TopEnd,
        ) {
            // A subject with a final mark always gets the neutral background. Otherwise the mood
            // factory picks the background from the subject's mood, which is passed as null when
            // subject itself is null.
            Image(
                painter = painterResource(id = if (data.hasFinalMark()) R.drawable.mark_mood_neutral else SubjectMoodImageFactory.getSubjectMoodBackgroundRes(
                    data.subject?.subjectMood
                )),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // The left column takes all width left over after the optional correction widget,
            // because it is the only weighted child of this row.
            Row(
                modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // Both rows carry the same weight, so each receives half of the column's
                    // height, whatever their content needs.
                    Row(
                        modifier = Modifier
                            .weight(50f)
                            .padding(start = 12.dp, top = 13.dp, end = 6.dp, bottom = 2.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The name and caption take the leftover width of this row, which pushes
                        // the mark and ranking widgets to its right edge. The name is cut to one
                        // line with an ellipsis so that a long subject name cannot push them out.
                        Column(modifier = Modifier.weight(1f)) {
                            // A null subject gives an empty name rather than the text "null".
                            Text(
                                text = data.subject?.name ?: "",
                                modifier = Modifier
                                    .testTag(asUiTestTag("subjectTextView")),
                                color = DnevnikTheme.colors.dkWhiteConst,
                                style = DnevnikTheme.typography.boldDkTitle3,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Text(
                                stringResource(id = R.string.recentlly_added_marks),
                                modifier = Modifier
                                    .testTag(asUiTestTag("recentLabelTextView")),
                                color = DnevnikTheme.colors.dkWhiteConst,
                                style = DnevnikTheme.typography.regularDkCaption
                            )
                        }
                        // The mark widgets appear only when there is no final mark; with one,
                        // FinalMark alone shows the result. Among the rest, a summative V2 mark
                        // takes precedence over marks correction, and the plain average is the
                        // fallback. The ranking place accompanies the summative and average cases
                        // only.
                        if (!data.hasFinalMark()) {
                            // When hasMarksCorrection() holds, this row adds nothing. The average
                            // then appears only inside MarksCorrectionWidget, which is drawn
                            // whenever marksCorrection is non-null.
                            if (data.hasSummativeMarkV2()) {
                                data.summativeMarksV2?.let { SummativeMark(mark = it) }
                                data.rankingPlace?.let { RatingPlace(it) }
                            } else if (data.hasMarksCorrection()) {

                            } else {
                                data.averageMarks?.let { AverageMark(mark = it) }
                                data.rankingPlace?.let { RatingPlace(it) }
                            }
                        }
                    }

                    // Lower half: a translucent strip holding the recent marks and, when some do
                    // not fit, the "..." circle.
                    Row(
                        modifier = Modifier
                            .weight(50f)
                            .fillMaxWidth()
                            .background(DnevnikTheme.colors.dkBwBackgroundTransparent20)
                            .padding(horizontal = 12.dp, vertical = 0.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Starts at 0 and is updated by CustomRow after each placement. Until the
                        // first report arrives, any non-empty list counts as overflowing.
                        var itemsPerRow by remember { mutableIntStateOf(0) }
                        // Row measures unweighted children first, so the weight here limits the
                        // marks to the width left after the "..." circle. Because fill is false,
                        // the row is allowed to be measured narrower than that share.
                        CustomRow(
                            onPlacementComplete = { itemsPerRow = it },
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .wrapContentHeight()
                                .weight(1f, false)
                        ) {
                            // A null list emits no children, so CustomRow reports 0 and the
                            // overflow check below stays false.
                            data.recentMarks?.forEach { RecentMark(mark = it) }
                        }
                        // Example: with 6 recent marks and room for only 4 circles, CustomRow
                        // reports 4, and since 6 > 4 the circle is shown. If all 6 fit, it reports
                        // 6 and the check fails.
                        if ((data.recentMarks?.size ?: 0) > itemsPerRow) {
                            // The indicator reuses the size and background of a RecentMark so it
                            // looks like one more mark in the strip.
                            Text(
                                "...",
                                modifier = Modifier
                                    .size(38.dp)
                                    .align(Alignment.CenterVertically)
                                    .rotate(180f)
                                    .background(
                                        DnevnikTheme.colors.dkWhiteConst.copy(alpha = 0.7f),
                                        shape = CircleShape
                                    ),
                                color = DnevnikTheme.colors.dkDusk,
                                style = DnevnikTheme.typography.boldDkHeadline,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }

                // The correction column sits to the right of the left column and receives the
                // average marks, because it displays the average itself.
                data.marksCorrection?.let {
                    MarksCorrectionWidget(
                        marksCorrection = it, marksCorrectionClickAction,
                        aboutMarksCorrectionClickAction, data.averageMarks
                    )
                }
            }

            // Emitted last in the Box, so the badge is drawn over the background and the rows at
            // the top-end corner.
            data.finalMark?.let { FinalMark(it) }
        }
    }
}

/**
 * Called inside the caller's Row lambda, so the Divider and the Column become two separate
 * children of that row rather than one nested group.
 */
@Composable
private fun MarksCorrectionWidget(
    marksCorrection: MarksCorrection,
    marksCorrectionClickAction: () -> Unit,
    aboutMarksCorrectionClickAction: () -> Unit,
    averageMarks: AverageMark?
) {
    // fillMaxHeight makes this 1dp divider a vertical line as tall as the row allows, separating
    // the left part of the card from the correction column.
    Divider(
        modifier = Modifier
            .fillMaxHeight()
            .width(1.dp), color = DnevnikTheme.colors.dkWhiteConst.copy(alpha = 0.5f)
    )
    // The minimum height matches the card's 130dp. The whole column forwards taps to
    // marksCorrectionClickAction.
    Column(
        modifier = Modifier
            .defaultMinSize(minWidth = 86.dp, minHeight = 130.dp)
            .clickable(onClick = marksCorrectionClickAction),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Comparing with true sends a null averageMarks to the else branch, where the text is then
        // empty rather than a lock.
        if (averageMarks?.contentRestricted() == true) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_18dp),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 14.dp)
                    .size(18.dp),
                tint = DnevnikTheme.colors.dkTransparentBlack50
            )
        } else {
            // An empty string is shown when averageMarks or its averageMark is null.
            Text(
                text = "${averageMarks?.averageMark ?: ""}",
                modifier = Modifier
                    .padding(top = 14.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkTitle3
            )
        }
        Text(
            stringResource(id = R.string.avg_mark_short),
            modifier = Modifier
                .padding(top = 4.dp),
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.regularDkCaption
        )

        // This icon has its own clickable inside the clickable column. A tap on it therefore goes
        // to aboutMarksCorrectionClickAction, not to the column's action.
        Icon(
            painter = painterResource(R.drawable.ic_question),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 2.dp, end = 4.dp)
                .size(12.dp)
                .align(Alignment.End)
                .clickable(onClick = aboutMarksCorrectionClickAction)
                .testTag(asUiTestTag("questionImage")),
            tint = DnevnikTheme.colors.dkWhiteConst
        )

        // Each option becomes one line, and the "or" text is placed only between options. With two
        // options, index 0 gets "or" after it because 1 < 2, and index 1 does not because 2 < 2
        // fails. A null list adds nothing.
        marksCorrection.marksToAchieve?.forEachIndexed { index, markToAchieve ->

            MarksToAchieveExpectedMark(markToAchieve, marksCorrection.expectedPeriodMark)
            if (index + 1 < marksCorrection.marksToAchieve.size) {
                Text(
                    stringResource(id = R.string.or),
                    modifier = Modifier
                        .padding(vertical = 2.dp),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.regularDkCaption
                )
            }
        }
    }

}

/**
 * One option line: the count (or a lock when restricted), the value badge, the up_to text, and
 * then the expected period mark.
 */
@Composable
fun MarksToAchieveExpectedMark(markToAchieve: MarksCorrection.MarkToAchieve, expectedPeriodMark: Int?) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Restriction hides only the count; the value and the expected mark are still shown. Both
        // branches carry the same test tag, so a test finds this slot in either state.
        if (markToAchieve.contentRestricted()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_15dp),
                contentDescription = "",
                modifier = Modifier
                    .size(14.dp)
                    .testTag(asUiTestTag("firstMarkCountTextView")),
                tint = DnevnikTheme.colors.dkTransparentBlack50
            )
        } else {
            Text(
                text = "${markToAchieve.count}",
                modifier = Modifier
                    .testTag(asUiTestTag("firstMarkCountTextView")),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption
            )
        }
        Spacer(modifier = Modifier.width(3.dp))
        // The badge is at least 16dp wide and grows with longer values; its height is fixed at
        // 16dp.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 16.dp)
                .height(16.dp)
                .background(DnevnikTheme.colors.dkGoodMarkGradient, RoundedCornerShape(2.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "${markToAchieve.value}",
                modifier = Modifier
                    .testTag(asUiTestTag("firstMarkValueTextView")),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = stringResource(id = R.string.up_to),
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.regularDkCaption
        )

        // A null expected mark leaves this text empty.
        Text(
            text = expectedPeriodMark?.toString() ?: "",
            modifier = Modifier
                .testTag(asUiTestTag("firstExpectedMarkTextView")),
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.boldDkCaption
        )

    }
}


/**
 * Single-line layout that places children left to right until the next one would overflow.
 * Children that do not fit are never placed. The number placed is passed to onPlacementComplete on
 * every placement pass.
 */
@Composable
private fun CustomRow(
    modifier: Modifier = Modifier,
    onPlacementComplete: (itemsPerRow: Int) -> Unit,
    horizontalSpace: Dp = 3.dp,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->
        val placeables = measurables.map { // Measure each child
            // Each child is measured with the full incoming constraints, not the width that
            // remains, so the fit check below decides what is shown.
            it.measure(constraints)
        }
        // The layout always reports the largest size it is offered, regardless of how many
        // children are placed.
        layout(constraints.maxWidth, constraints.maxHeight) {
            // Place children in one line while they fit and report how many were shown
            var xPosition = 0
            var maxItemsInEachRow = 0
            for (placeable in placeables) {
                // The fit test ignores the gap that would follow the child. Example at a density
                // where 3.dp rounds to 3px, with maxWidth 150 and 38px children: x = 0, then 41,
                // then 82 are placed, and at 123 the sum 161 > 150 stops the loop, so 3 are
                // reported.
                if (xPosition + placeable.width > constraints.maxWidth) break
                placeable.placeRelative(xPosition, 0)
                xPosition += placeable.width + horizontalSpace.roundToPx()
                maxItemsInEachRow++
            }
            // Runs during placement. The caller stores the value in state, so a changed count
            // recomposes the widget and reruns the overflow check.
            onPlacementComplete(maxItemsInEachRow)
        }
    }
}

/**
 * Draws one recent mark as a 38dp translucent circle holding either its value or a lock, with a
 * small blue dot at the top-end when the mark is new.
 */
@Composable
internal fun RecentMark(mark: RecentMark) {
    Box(
        modifier = Modifier
            .size(38.dp)
            .background(DnevnikTheme.colors.dkWhiteConst.copy(alpha = 0.7f), shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // This check and the next use the same condition, so exactly one of the value and the lock
        // is drawn.
        if (!mark.contentRestricted()) {
            Text(
                text = "${mark.value}",
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(asUiTestTag("markTextView")),
                color = DnevnikTheme.colors.dkDusk,
                style = DnevnikTheme.typography.boldDkHeadline,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        if (mark.contentRestricted()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_18dp),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp),
                tint = DnevnikTheme.colors.dkDusk
            )
        }
        // A null isNew counts as not new. The white border on the dot rings it against the circle
        // beneath.
        if (mark.isNew == true) {
            Box(
                modifier = Modifier
                    .size(13.dp)
                    .clip(CircleShape)
                    .border(2.dp, DnevnikTheme.colors.dkWhiteConst, CircleShape)
                    .background(DnevnikTheme.colors.dkDefaultBlue)
                    .align(Alignment.TopEnd),
            )

        }
    }
}

/**
 * Declared on RowScope so that it can use weight inside the caller's top row.
 */
@Composable
private fun RowScope.AverageMark(mark: AverageMark) {
    val restricted = mark.contentRestricted()
    // The label, the value and the trend all follow the same hasWeightedMark() choice, so they
    // never mix weighted and plain data.
    val labelMark = if (mark.hasWeightedMark()) {
        R.string.avg_weighted_mark_label
    } else {
        R.string.mark_details_w_average_enabled_right_ball_text
    }
    val value = if (mark.hasWeightedMark()) {
        mark.weightedAverageMark.toString()
    } else {
        // A null averageMark would print as "null", so that text is removed: null gives "" and 4.4
        // gives "4.4". The weighted branch above has no such replacement.
        mark.averageMark.toString().replace("null", "")
    }
    val trend = if (mark.hasWeightedMark()) mark.weightedAverageMarkTrend else mark.averageMarkTrend
    // Only Up and Down get an icon; any other trend, including null, shows none.
    val trendIco = when (trend) {
        Trend.Up -> R.drawable.ic_mark_avg_up
        Trend.Down -> R.drawable.ic_mark_avg_down
        else -> null
    }

    // Beside the name column (weight 1f) and a fixed 60dp ranking box, this column gets at most a
    // third of the width left after the 60dp. Because fill is false, it may also be narrower.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .weight(0.5f, false)
            .wrapContentHeight(Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The lock replaces only the value; the trend icon below is still drawn when there is
            // a trend.
            if (restricted) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock_24dp),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp),
                    tint = DnevnikTheme.colors.dkTransparentBlack50
                )
            } else {
                Text(
                    value, modifier = Modifier
                        .testTag(asUiTestTag("averageMarkTextView")),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle3
                )
            }
            trendIco?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "",
                    modifier = Modifier.size(17.dp)
                )
            }
        }
        Text(
            text = stringResource(id = labelMark),
            modifier = Modifier
                .testTag(asUiTestTag("markTypeTextView")),
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.regularDkCaption
        )
    }
}

/**
 * Same layout as AverageMark, but the value is the preformatted recommended-mark string, the trend
 * is the recommended-mark trend, and the label is fixed. It reuses AverageMark's test tags, so
 * tests address both with the same tags.
 */
@Composable
private fun RowScope.SummativeMark(mark: MarksResponseSummativeMarkV2) {
    val restricted = mark.contentRestricted()
    val value = mark.ratingRecommendedMarkString
    val trend = mark.recommendedMarkTrend
    val trendIco = when (trend) {
        Trend.Up -> R.drawable.ic_mark_avg_up
        Trend.Down -> R.drawable.ic_mark_avg_down
        else -> null
    }

    Column(
        modifier = Modifier
            .wrapContentWidth()
            .weight(0.5f, false)
            .wrapContentHeight(Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (restricted) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock_24dp),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp),
                    tint = DnevnikTheme.colors.dkTransparentBlack50
                )
            } else {
                Text(
                    value, modifier = Modifier
                        .testTag(asUiTestTag("averageMarkTextView")),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle3
                )
            }
            trendIco?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "",
                    modifier = Modifier.size(17.dp)
                )
            }
        }
        Text(
            text = stringResource(id = R.string.academic_performance_percent),
            modifier = Modifier
                .testTag(asUiTestTag("markTypeTextView")),
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.regularDkCaption
        )
    }
}

/**
 * Draws the ranking place as a number on a rhombus. The rhombus is yellow for places 1 to 3 when
 * not restricted and white otherwise.
 */
@Composable
private fun RatingPlace(rankingPlace: GradesRankingPlace) {
    val restricted = rankingPlace.contentRestricted()
    var rhombusResource: Int = R.drawable.ic_rhombus_white
    // Examples: place 2 unrestricted gets yellow; place 2 restricted gets white with a lock; place
    // 4 gets white with "4".
    if (rankingPlace.place in 1..3 && !restricted) {
        rhombusResource = R.drawable.ic_rhombus_yellow
    }

    Box(
        modifier = Modifier.width(60.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = rhombusResource),
            contentDescription = "",
            modifier = Modifier.size(42.dp),
            contentScale = ContentScale.Inside
        )
        if (restricted) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_18dp),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp),
                tint = DnevnikTheme.colors.dkTransparentBlack50
            )
        } else {
            Text(
                text = "${rankingPlace.place}",
                style = DnevnikTheme.typography.boldDkTitle3
            )
        }

        // This check ignores restriction, so place 1 always gets the crown, even when the number
        // is hidden behind a lock.
        if (rankingPlace.place == 1) {
            Image(
                painter = painterResource(id = R.drawable.ic_crown),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = -14.dp, y = -6.dp)
            )
        }
    }
}

/**
 * Draws the final-mark badge on the background resource supplied by the mark. It shows only the
 * first entry of marks, or a lock when restricted, above the final_ label.
 */
@Composable
private fun FinalMark(mark: SubjectFinalMark) {
    val restricted = mark.contentRestricted()
    // The badge is 86dp tall inside the 130dp card. The enclosing Box's TopEnd alignment places it
    // at the corner.
    Box(
        modifier = Modifier
            .height(86.dp)
            .wrapContentWidth(Alignment.End), contentAlignment = Alignment.TopCenter
    ) {
        Image(
            painter = painterResource(id = mark.markBackground),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
        )
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 12.dp, top = 14.dp, end = 0.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (restricted) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock_24dp),
                    contentDescription = null,
                    tint = DnevnikTheme.colors.dkTransparentBlack50
                )
            } else {
                // A null or empty marks list leaves the value text empty.
                Text(
                    text = "${mark.marks?.firstOrNull()?.value ?: ""}",
                    style = DnevnikTheme.typography.regularDkTitle2,
                    color = DnevnikTheme.colors.dkWhiteConst
                )
            }
            Text(
                text = stringResource(id = R.string.final_),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption
            )
        }
    }
}

/**
 * Preview with four sample cards built from the same six-item recent-mark list, so the strip can
 * exercise the "..." overflow. The cards cover a final mark, marks correction with a ranking
 * place, an average with a Down trend, and a summative V2 mark.
 */
@Preview
@Composable
private fun PreviewGradesBySubjectItem() {
    val mark = RecentMark(
        true, listOf(Mark(0L, "Good", "5", MetaData(false))), MetaData(true)
    );val recentMarks = listOf(mark, mark, mark, mark, mark, mark)
    val finalMark = SubjectFinalMark(marks = listOf(Mark(0L, "Bad", "5", MetaData(false))), metaData = MetaData(false))
    val expectedPeriodMark = 3
    val marks = listOf(
        MarksCorrection.MarkToAchieve(
            5,
            3,
            MetaData(true)
        ),
        MarksCorrection.MarkToAchieve(
            4,
            5,
            MetaData(false)
        )
    )

    val fakeMarksCorrection = MarksCorrection(2.5, expectedPeriodMark, marks)
    AppTheme {
        Column() {
            GradesRatingWidget(GradesRatingWidget()) { }
            Spacer(Modifier.size(16.dp))
            GradesBySubjectWidget(
                data = SubjectMarks(
                    subject = Subject(0L, "\u041f\u0440\u0435\u0434\u043c\u0435\u0442", "Biology", "Sunny", MetaData(false)),
                    averageMarks = AverageMark(averageMark = 4.4, metaData = MetaData(false)),
                    recentMarks = recentMarks,
                    finalMark = finalMark
                ),
                {}, {}, {}
            )
            Spacer(Modifier.size(16.dp))
            GradesBySubjectWidget(
                data = SubjectMarks(
                    subject = Subject(0L, "\u041f\u0440\u0435\u0434\u043c\u0435\u0442", "Biology", "Sunny", MetaData(false)),
                    averageMarks = AverageMark(averageMark = 4.4, metaData = MetaData(false)),
                    recentMarks = recentMarks,
                    rankingPlace = GradesRankingPlace(1, MetaData(true)),
                    marksCorrection = fakeMarksCorrection
                ),
                {}, {}, {}
            )
            Spacer(Modifier.size(16.dp))
            GradesBySubjectWidget(
                data = SubjectMarks(
                    subject = Subject(0L, "\u041f\u0440\u0435\u0434\u043c\u0435\u0442", "Biology", "Sunny", MetaData(false)),
                    averageMarks = AverageMark(averageMark = 4.4, Trend.Down, metaData = MetaData(false)),
                    recentMarks = recentMarks,
                    rankingPlace = GradesRankingPlace(4, MetaData(false))
                ),
                {}, {}, {}
            )
            Spacer(Modifier.size(16.dp))
            GradesBySubjectWidget(
                data = SubjectMarks(
                    subject = Subject(0L, "\u041f\u0440\u0435\u0434\u043c\u0435\u0442", "Biology", "Sunny", MetaData(false)),
                    summativeMarksV2 = MarksResponseSummativeMarkV2(4.4F, Trend.Down, 4.4F, MetaData(false)),
                    recentMarks = recentMarks,
                    rankingPlace = GradesRankingPlace(4, MetaData(false))
                ),
                {}, {}, {}
            )
        }
    }
}
