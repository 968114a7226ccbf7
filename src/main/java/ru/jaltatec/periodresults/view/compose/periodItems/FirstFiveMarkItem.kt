/*
 * Draws one full-height page of a lazy list for a first-five-mark period result: a title over a
 * bottom-aligned background picture, then a card whose ring shows the share of categories that
 * have the first mark's mood, with the marks drawn inside it and the subject and date below. A
 * teacher line and two optional buttons follow. All data comes from item.firstFiveMarkContent, and
 * each missing value falls back to an empty string or 0f. The two callbacks are passed unchanged
 * to the buttons as their click handlers.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core.sumByFloat
import ru.jaltatec.core.utils.IDateFormatter
import ru.jaltatec.core_ui.MarkBackgroundFactory
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * As a LazyItemScope extension it can size itself with fillParentMaxWidth, which uses the width of
 * the list's viewport. When actionWidgetsVisibility is false, both buttons and their spacers are
 * left out, and the weighted spacer still takes the freed height.
 */
@Composable
fun LazyItemScope.FirstFiveMarkItem(
    item: PeriodResultItem.FirstFiveMarkEvent,
    dateFormatter: IDateFormatter,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showMarkDetails: () -> Unit,
) {
    // The 78dp top offset is added before the status-bar inset, so the content always clears the
    // status bar by at least that much.
    Box(
        Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars)
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the Column, so it sits behind the text. FillWidth scales it to the full
        // width, so its height follows the picture's aspect ratio and it is anchored to the bottom
        // edge.
        Image(painter = painterResource(id = R.drawable.period_results_bg_1),
        contentDescription = "",
        modifier = Modifier
            .fillParentMaxWidth()
            .align(Alignment.BottomCenter),
        contentScale = ContentScale.FillWidth)
        // The navigation-bar inset keeps the bottom buttons above the system navigation bar.
        Column(
            Modifier
                .fillParentMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                item.title?:"", 
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillParentMaxWidth(),
                textAlign = TextAlign.Center,
                color = DnevnikTheme.colors.dkTextColor, style = DnevnikTheme.typography.boldDkLargeTitle
            )
            
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                , contentAlignment = Alignment.Center
            ) {
                Image(painter = painterResource(id = R.drawable.ballon),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable { Log.i("123123","123123") }
                    )
                }
            // The wrapContent modifiers let the card take the size of its content and centre it,
            // rather than stretching it to the column's width.
            Card(
                modifier = Modifier
                    .padding(top = 34.dp)
                    .wrapContentWidth(align = Alignment.CenterHorizontally)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors().copy(containerColor = DnevnikTheme.colors.dkBackground)
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // Only categories whose markNumber is 0 feed the ring. If there are none,
                        // or the content is null, every sum below is null and falls back to 0f.
                        val groupByMarkNumber =
                            item.firstFiveMarkContent?.categories?.groupBy { it.markNumber }
                        val groupByMood = groupByMarkNumber?.get(0)?.groupBy { it.mood }
                        // Moods are matched by exact string. A category with a null percent adds
                        // 0, so a mood with no categories gives null rather than 0.
                        val goodMarkSum = groupByMood?.get("Good")?.sumByFloat { it.percent ?: 0f}
                        val averageMarkSum = groupByMood?.get("Average")?.sumByFloat { it.percent ?: 0f}
                        val badMarkSum = groupByMood?.get("Bad")?.sumByFloat { it.percent ?: 0f}

                        // Share of the categories before the first mark's mood, used as the arc's start angle
                        val leftProgress = when(item.firstFiveMarkContent?.firstMark?.mood){
                            "Good" -> 0f
                            "Average" -> goodMarkSum ?: 0f
                            "Bad" -> (goodMarkSum  ?: 0f) + (averageMarkSum ?: 0f)
                            else -> 0f
                        }
                        // The sweep is the share of the first mark's own mood. For example, with
                        // Good 50, Average 30, Bad 20 and a first mark that is Average,
                        // leftProgress is 50 and rightProgress is 30. Any other mood gives 0 for
                        // both, which draws no arc and no rotation.
                        val rightProgress = when(item.firstFiveMarkContent?.firstMark?.mood){
                            "Good" -> goodMarkSum ?: 0f
                            "Average" -> averageMarkSum ?: 0f
                            "Bad" -> badMarkSum ?: 0f
                            else -> 0f
                        }
                        // Percents are read on a 0–100 scale. The rotation multiplies by 3.6 to
                        // get degrees, and progress divides by 100 to get a fraction. In the
                        // example, the indicator is turned 180° and the arc covers 0.3 of the
                        // ring, or 108°. Rotating the whole indicator only moves the arc, because
                        // the track is a full circle. gapSize 0 lets the arc meet the track with
                        // no break.
                        CircularProgressIndicator(
                            color = MarkBackgroundFactory.GetMarkMoodColor(item.firstFiveMarkContent?.firstMark?.mood?: ""),
                            modifier = Modifier
                                .size(96.dp)
                                .rotate((leftProgress * 3.6).toFloat()),
                            strokeWidth = 8.dp,
                            trackColor = DnevnikTheme.colors.dkSystemGray,
                            gapSize = 0.dp,
                            progress = { rightProgress / 100 },
                        )
                        // The mark values are joined with slashes, for example "5/4/5". The Box's
                        // centre alignment places this text over the middle of the ring.
                        Text(
                            item.firstFiveMarkContent?.marks?.map { it.value }?.joinToString("/") ?: "",
                            color =  DnevnikTheme.colors.dkGrass,
                            style = DnevnikTheme.typography.boldDkTitle42
                        )
                    }
                    Text(
                        item.firstFiveMarkContent?.lesson?.subjectName ?: "",
                        modifier = Modifier.padding(top = 12.dp),
                        color =  DnevnikTheme.colors.dkTextColor,
                        style = DnevnikTheme.typography.boldDkTitle,
                    )
                    // The string resource combines the short mark-type text with the lesson date
                    // formatted as "d MMM". A null result from the formatter becomes an empty
                    // string.
                    Text(
                        stringResource(
                            R.string.s_by_s,
                            item.firstFiveMarkContent?.lesson?.shortMarkTypeText ?: "",
                            dateFormatter.format(item.firstFiveMarkContent?.lesson?.date, "d MMM")?: ""
                        ),
                        modifier = Modifier.padding(top = 2.dp),
                        color =  DnevnikTheme.colors.dkLightText,
                        style = DnevnikTheme.typography.boldDkTitle4,
                    )
                }
            }
            Text(
                item.teacherTitle?:"",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillParentMaxWidth(),
                color =  DnevnikTheme.colors.dkLightText,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkTitle3,
            )
            // The weight takes all height left in the column, which pushes the buttons to the
            // bottom whether or not they are shown.
            Spacer(
                Modifier.weight(1f)
            )
            if (actionWidgetsVisibility) {
                // The share button's width is 0.8 of the list's viewport width. Its label comes
                // from ShareButtonText.
                Button(
                    onClick = takeScreenshot,
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f)
                        .heightIn(min = 50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors()
                        .copy(containerColor = DnevnikTheme.colors.dkWhiteConst),
                    content = { ShareButtonText() },
                )
                Spacer(modifier = Modifier.height(8.dp))
                // fillMaxWidth(0.895f) is measured against the column, which itself fills the
                // viewport width. So this button ends up wider than the share button above it.
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth(0.895f)
                        .heightIn(min = 50.dp),
                    text = stringResource(R.string.go_to_mark_page),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = showMarkDetails
                )
                // Bottom margin under the last button. It applies only while the buttons are
                // shown.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Item(){
    AppTheme {
    }
}
