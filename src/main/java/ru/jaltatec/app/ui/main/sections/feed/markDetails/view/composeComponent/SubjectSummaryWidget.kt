/*
 * Draws a card that sums up a subject's marks beside a small line chart comparing the user's
 * weekly averages with the group's. SubjectSummaryWidget puts Summary and Chart in one Row. Each
 * has weight 50f, so they split the width left after the 26dp spacer equally. Summary decides
 * between marks for the current period and a "period finished" message. Chart takes the current
 * reporting period's week averages for user and group, turns them into chart entries, and uses
 * areLastPointsClose to decide whether the group's label is shown.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import com.github.mikephil.charting.data.Entry
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.math.abs

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsSubjectSummaryItem
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.view.asMoodColor

/**
 * The whole card reacts to onClick, while Chart adds its own clickable modifier, so taps inside
 * the chart column go to onChartsClick instead.
 */
@Composable
fun SubjectSummaryWidget(
    data: MarkDetailsSubjectSummaryItem,
    onClick: () -> Unit,
    onChartsClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .fillMaxWidth()
            .semantics {
                // Exposes the test tags below as resource ids, so UI automation tools can find the
                // card by its tag.
                testTagsAsResourceId = true
            }
            .testTag("chartCard".asUiTestTag()),
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = DnevnikTheme.colors.dkBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Summary(data)
            Spacer(modifier = Modifier.width(26.dp))
            Chart(data, onChartsClick)
        }
    }
}
@Composable
private fun RowScope.Summary(item: MarkDetailsSubjectSummaryItem) {
    Column(
        modifier = Modifier
            .weight(50f)
            .align(Alignment.Top),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.summary_by_subject),
            modifier = Modifier.testTag("summaryBySubjectTitle".asUiTestTag()),
            color = DnevnikTheme.colors.dkTextColor,
            overflow = TextOverflow.Ellipsis,
            style = DnevnikTheme.typography.boldDkSubHeadline
        )
        // The period and its current flag are both nullable. Null shows nothing under the title.
        // True shows marks only when subjectCard is present. False shows the finished-period text.
        when (item.period?.current) {
            true -> item.subjectCard?.let { AverageMarksWidget(it) }
            false -> PeriodFinishedWidget(item.period)
            else -> {}
        }
    }
}
/**
 * Summative V2 marks win whenever present; averageMarks is used only when summativeMarksV2 is
 * null.
 */
@Composable
fun AverageMarksWidget(subjectCard: MarkDetailsResponse.SubjectCard) {
    subjectCard.summativeMarksV2?.let {
        SummativeMarks(it)
    } ?: subjectCard.averageMarks?.let {
        AverageMarks(it)
    }
}
@Composable
private fun AverageMarks(mark: MarkDetailsResponse.AverageMark) {
    // With a weighted mark, the left column shows the weighted average and the right column shows
    // the plain average. Without one, the left shows the plain average and the right shows the
    // average by important works. "-" is treated as the marker for no value.
    val markValue = if (mark.hasWeightedMark()) mark.getWeightedAvgOrElse() else mark.getAvgMarkOrElse()
    val markMood = if (mark.hasWeightedMark()) mark.weightedAverageMarkMood else mark.averageMarkMood
    val markExists = markValue !="-"
    val markTitle = stringResource(if (mark.hasWeightedMark()) R.string.avg_weighted_mark_label else R.string.common_avg_mark_label_1).lowercase()

    val impValue = if (mark.hasWeightedMark()) mark.getAvgMarkOrElse() else mark.getImpWorkAvgOrElse()
    val impMood = if (mark.hasWeightedMark()) mark.averageMarkMood else mark.averageMarkByImportantWorkMood
    val impExists = impValue !="-"
    val impTitle = stringResource(if (mark.hasWeightedMark()) R.string.mark_details_w_average_enabled_right_ball_text else R.string.by_imp_works_label_short).lowercase()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the left column receives the trend indicator; the right one always gets null, so it
        // never shows an arrow.
        AvgMarkValue(markExists, mark.contentRestricted(), markValue, markMood, markTitle, mark.indicator?.name)
        AvgMarkValue(impExists, mark.contentRestricted(), impValue, impMood, impTitle, null)
    }
}
@Composable
private fun RowScope.AvgMarkValue(markExists:Boolean, contentRestricted: Boolean, markValue: String, markMood: String?, markTitle: String, trend:String?) {
    Column(
        modifier = Modifier
            .weight(50f)
            .align(Alignment.Bottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An indicator named NotSet is treated like no indicator, so no arrow is drawn.
        val shownTrend = trend?.takeIf {
            it != MarkDetailsResponse.Indicator.NotSet.name
        }
        if (shownTrend != null) {
            // Only one icon is used: Down rotates it 180 degrees, and any other shown indicator
            // leaves it upright.
            Image(
                modifier = Modifier
                    .align(alignment = Alignment.End)
                    .rotate(if (shownTrend == MarkDetailsResponse.Indicator.Down.name) 180f else 0f),
                painter = painterResource(R.drawable.ic_up_blue),
                contentDescription = "trend"
            )
        }
        // A restricted mark is hidden behind a lock icon only when a value exists; a restricted
        // but empty mark still shows its "-" text.
        if (markExists && contentRestricted){
            Image(
                painter = painterResource(R.drawable.dk_ic_lock_grey),
                contentDescription = "lock"
            )
        } else {
            Text(
                text = if (contentRestricted && markExists) "" else markValue,
                modifier = Modifier,
                color = asMoodColor(markMood?:""),
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkTitle2
            )
        }
        Text(
            text = markTitle,
            modifier = Modifier.padding(top = 4.dp),
            color = DnevnikTheme.colors.dkLightText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = DnevnikTheme.typography.regularDkCaption
        )
    }
}
@Composable
private fun SummativeMarks(v: MarkDetailsResponse.MarkDetailsSummativeMarkV2) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val markValue = v.getScoreString()
        val markMood = v.scoreMood
        val markExists = markValue !="-"

        AvgMarkValue(
            markExists = markExists,
            contentRestricted = v.contentRestricted(),
            markValue = if (v.contentRestricted() && markExists) "" else markValue,
            markMood = markMood,
            markTitle = stringResource(R.string.score),
            trend = v.indicator?.name
        )
        Spacer(Modifier.weight(50f))
    }
}
@Composable
private fun PeriodFinishedWidget(period: Period?) {
    // The period type is a string and is compared with the enum constant names. A null or unknown
    // type falls back to the quarter label.
    val measure = when(period?.type) {
        Period.Type.Semester.name -> R.string.reporting_period_label_semester
        Period.Type.HalfYear.name -> R.string.reporting_period_label_halfyear
        Period.Type.Trimester.name -> R.string.reporting_period_label_trimster
        Period.Type.Module.name -> R.string.reporting_period_label_module
        else ->  R.string.reporting_period_label_quarter // Period.Type.Quarter.name
    }.let { stringResource(it) }
    // The period number is zero-based and gets 1 added for display. For example, number 1 with
    // type Semester reads as "2" plus the semester label, and a null number reads as "1".
    val name = "${(period?.number?:0)+1} $measure"
    Text(
        modifier = Modifier.padding(vertical = 8.dp),
        text = stringResource(R.string.period_s_finished, name),
        color = DnevnikTheme.colors.dkLightText,
        textAlign = TextAlign.Center,
        style = DnevnikTheme.typography.regularDkText
    )
}
@Composable
private fun RowScope.Chart(item: MarkDetailsSubjectSummaryItem, onChartsClick:() -> Unit) {
    // The chart column has a fixed height of 88dp, because min and max are equal, and is aligned
    // to the bottom of the row.
    Column(
        modifier = Modifier
            .weight(50f)
            .heightIn(min = 88.dp, max = 88.dp)
            .align(Alignment.Bottom)
            .clickable(onClick = onChartsClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the report flagged isCurrent == true is used; a missing plot or no current report
        // gives an empty list of entries.
        val userReport = item.subjectCard?.reportsPlot?.reportingPeriodsReports?.firstOrNull { it.isCurrent == true }
        val groupReport = item.subjectCard?.groupReportsPlot?.reportingPeriodsReports?.firstOrNull { it.isCurrent == true }
        // Week averages missing either number or value are dropped before the !! calls, so those
        // calls cannot fail. The week number becomes x and the average becomes y, e.g. week 3 with
        // 4.5 gives Entry(3f, 4.5f).
        val userEntries = userReport?.weekAverages?.filter {
            it.value != null && it.number != null
        }?.map {
            Entry(it.number!!.toFloat(), it.value!!)
        }?: listOf()
        val groupEntries = groupReport?.weekAverages?.filter {
            it.value != null && it.number != null
        }?.map {
            Entry(it.number!!.toFloat(), it.value!!)
        }?: listOf()
        // When both lines end at nearly the same point, the group label becomes a single space, so
        // only the user's label is drawn at the shared endpoint.
        val crossing = areLastPointsClose(userEntries, groupEntries)
        val groupLabel = if (crossing) " " else stringResource(R.string.your_class)
        Charts(
            datasets = listOf(
                ChartWrapper(
                    dataset = groupEntries,
                    label = groupLabel,
                    lineColor = DnevnikTheme.colors.dkLightText,
                    textStyle = DnevnikTheme.typography.boldDkCaption.copy(color = DnevnikTheme.colors.dkLightText),
                    lineWidth = 2.dp
                ),
                ChartWrapper(
                    dataset = userEntries,
                    label = "${stringResource(R.string.you)} >",
                    lineColor = DnevnikTheme.colors.dkDefaultBlue,
                    textStyle = DnevnikTheme.typography.boldDkCaption.copy(color = DnevnikTheme.colors.dkDefaultBlue),
                    lineWidth = 2.dp
                )
            )
        )
    }
}
/**
 * Compares only the final entry of each list, using inclusive tolerances on both axes. It returns
 * false when either list is empty. For example, user (5, 4.55) and group (5, 4.5) give deltas 0
 * and 0.05, so the result is true; group (4, 4.5) gives deltaX 1, so the result is false.
 */
fun areLastPointsClose(
    userPoints: List<Entry>,
    groupPoints: List<Entry>,
    toleranceX: Float = 0.1f,
    toleranceY: Float = 0.1f,
): Boolean {
    val userLast = userPoints.lastOrNull()
    val groupLast = groupPoints.lastOrNull()
    if (userLast == null || groupLast == null) return false

    val deltaX = abs(userLast.x - groupLast.x)
    val deltaY = abs(userLast.y - groupLast.y)

    return deltaX <= toleranceX && deltaY <= toleranceY
}
@Composable
@Preview
private fun Preview(){
    AppTheme(false){
    }
}
