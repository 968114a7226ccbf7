/*
 * Draws the page that breaks a period's marks down by value and by mood. MarksPercentageItem picks
 * at most one entry for each of four mark values and shows two of them above a ring and two below
 * it. The ring is three stacked CircularProgressIndicators whose arc lengths come from the
 * percents summed per mood. TopMarksWidget and BottomMarksWidget each lay out a pair through
 * MarkCount, which stacks an image and a ValuesPercent row in an order set by its flags. The
 * save-image button calls takeScreenshot directly, and the gradient button calls showGrades with
 * the period id only when that id is present.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.jaltatec.core.sumByFloat
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.data.PeriodResultsMark
import ru.jaltatec.periodresults.view.PeriodResultItem
import ru.jaltatec.periodresults.view.asMoodColor

// Label of the share button
internal val marksPercentageShareButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.share), color = DnevnikTheme.colors.dkDefaultBlue, style = DnevnikTheme.typography.boldDkTitle4) }

/**
 * In the preview data the Average group holds two entries, 40 and 2, so its arc covers 42 percent
 * of the ring.
 */
@Preview
@Composable
private fun MarksPercentageItemPreview() {
    LazyRow(
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            MarksPercentageItem(
                item = PeriodResultItem.MarksPercentageEvent(
                    title = "Вы получили\n240 оценок\nза 2 четверть",
                    totalMarksCount = 200,
                    totalMarksText = "оценок",
                    marks =  listOf(
                        PeriodResultsMark(markValue = 5, percent = 50, mood = "Good"),
                        PeriodResultsMark(markValue = 3, percent = 40, mood = "Average"),
                        PeriodResultsMark(markValue = 4, percent = 2, mood = "Average"),
                        PeriodResultsMark(markValue = 2, percent = 10, mood = "Bad"),
                    ),
                    periodId = 1L,
                    periodMarksButtonText = "Итоги за 1 четвеерть",
                    sharingText = "sharing text",
                ),
                showGrades = {},
                takeScreenshot = {},
            )
        }
    }
}

/**
 * Needs a LazyItemScope because widths are measured against the list's viewport through
 * fillParentMaxWidth. The Box is moved down by 78dp plus the status bar inset. It holds the bottom
 * background image behind the main Column.
 */
@Composable
fun LazyItemScope.MarksPercentageItem(
    item: PeriodResultItem.MarksPercentageEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showGrades: (periodId: Long) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Image(
            painter = painterResource(id = R.drawable.period_results_bg_0),
            contentDescription = "",
            modifier = Modifier
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillWidth,
        )

        Column(
            modifier = Modifier
                .fillParentMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = item.title.orEmpty(),
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 32.dp),
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeTitle,
            )
            Spacer(modifier = Modifier.height(22.dp))
            // The ring block, in order: one pair of marks, then the ring with the totals in its
            // centre, then the second pair.
            Column {
                // firstOrNull keeps only the first entry per mark value, so later duplicates are
                // ignored. A missing value or a null marks list gives null, and the widgets handle
                // that case.
                val twoMark = item.marks?.firstOrNull { it.markValue == PeriodResultsMark.MARK_VALUE_TWO }
                val fiveMark = item.marks?.firstOrNull { it.markValue == PeriodResultsMark.MARK_VALUE_FIVE }
                val treeMark = item.marks?.firstOrNull { it.markValue == PeriodResultsMark.MARK_VALUE_TREE }
                val fourMark = item.marks?.firstOrNull { it.markValue == PeriodResultsMark.MARK_VALUE_FOUR }
                TopMarksWidget(twoMark, fiveMark)

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.CenterVertically),
                    contentAlignment = Alignment.Center,
                ) {
                    // Entries are grouped by their mood string, and only the exact keys "Good",
                    // "Average" and "Bad" feed the ring. A mark with any other mood, or a null
                    // mood, still appears in its widget but adds no arc.
                    val groupedMarks = item.marks?.groupBy { it.mood }

                    // Each group's percents go through sumByFloat, with a null percent read as 0f.
                    // A missing group or a null marks list gives 0f, which draws no arc.
                    val goodPercent =
                        groupedMarks?.get("Good")?.sumByFloat { it.percent?.toFloat() ?: 0f }
                            ?: 0f

                    val averagePercent =
                        groupedMarks?.get("Average")?.sumByFloat {
                            it.percent?.toFloat() ?: 0f
                        } ?: 0f

                    val badPercent =
                        groupedMarks?.get("Bad")?.sumByFloat { it.percent?.toFloat() ?: 0f }
                            ?: 0f

                    // Each arc is rotated to start where the previous one ends
                    CircularProgressIndicator(
                        progress = remember<() -> Float>(key1 = goodPercent) { { goodPercent * 0.01f } },
                        modifier = Modifier
                            .size(230.dp)
                            .rotate(0f)
                            .zIndex(2f),
                        color = DnevnikTheme.colors.dkGrass,
                        strokeWidth = 16.dp,
                        trackColor = DnevnikTheme.colors.dkTransparent
                    )
                    // The percents are used as given, not scaled to 100. With the preview's values
                    // 50, 42 and 10, the average arc is rotated 180 degrees and covers 0.42 of the
                    // circle. The bad arc is rotated 360 * 0.92 = 331.2 degrees, so its 10 percent
                    // ends 7.2 degrees past the start, over the good arc. zIndex 2, 1 and 0 settle
                    // such overlaps: good is drawn over average, and average over bad.
                    CircularProgressIndicator(
                        progress = remember<() -> Float>(key1 = averagePercent) { { averagePercent * 0.01f } },
                        modifier = Modifier
                            .size(230.dp)
                            .rotate(360 * 0.01f * goodPercent)
                            .zIndex(1f),
                        color = DnevnikTheme.colors.dkDustyOrange,
                        strokeWidth = 16.dp,
                        trackColor = DnevnikTheme.colors.dkTransparent
                    )
                    // Each progress lambda is remembered with its own percent as the key, so a new
                    // lambda is built only when that percent changes. percent * 0.01f turns 42
                    // into 0.42 of a full turn.
                    CircularProgressIndicator(
                        progress = remember<() -> Float>(key1 = badPercent) { { badPercent * 0.01f } },
                        modifier = Modifier
                            .size(230.dp)
                            .rotate(360 * 0.01f * (goodPercent + averagePercent))
                            .zIndex(0f),
                        color = DnevnikTheme.colors.dkScarlet,
                        strokeWidth = 16.dp,
                        trackColor = DnevnikTheme.colors.dkTransparent
                    )


                    // This column sits in the Box's centre, inside the 230dp ring. A null
                    // totalMarksCount or totalMarksText shows as empty text.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = (item.totalMarksCount ?: "").toString(),
                            color = DnevnikTheme.colors.dkTextColor,
                            style = DnevnikTheme.typography.boldDkTitle80,
                        )

                        Text(
                            text = item.totalMarksText ?: "",
                            color = DnevnikTheme.colors.dkLightText,
                            style = DnevnikTheme.typography.boldDkTitle,
                        )
                    }
                }

                // treeMark goes on the left and fourMark on the right, with their values drawn
                // above the images.
                BottomMarksWidget(treeMark, fourMark)
            }

            // Pushes the buttons to the bottom of the page. When the buttons are hidden, it takes
            // the whole remaining height.
            Spacer(modifier = Modifier.weight(1f))

            if (actionWidgetsVisibility) {
                Button(
                    onClick = takeScreenshot,
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f)
                        .heightIn(min = 50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors().copy(containerColor = DnevnikTheme.colors.dkWhiteConst),
                ) {
                    Text(
                        modifier = Modifier.padding(vertical = 5.dp),
                        text = stringResource(R.string.save_image),
                        color = DnevnikTheme.colors.dkBlue,
                        style = DnevnikTheme.typography.boldDkTitle3,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // A null periodId makes the click do nothing, because showGrades is invoked only
                // inside the let. A null button text shows an empty label.
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth(0.895f)
                        .heightIn(min = 50.dp),
                    text = item.periodMarksButtonText.orEmpty(),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = { item.periodId?.let { showGrades(it) } },
                )

                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Lays out the upper pair: leftMark at the start and rightMark at the end of a row inset 55dp on
 * each side. A weighted spacer between them pushes a lone rightMark to the end. reorderValues puts
 * the left mark's percent before its value, so each coloured value badge faces the middle. When
 * both marks are null, a 100dp spacer holds height in place of the row.
 */
@Composable
private fun TopMarksWidget(
    leftMark: PeriodResultsMark?,
    rightMark: PeriodResultsMark?
) {
    if (leftMark != null || rightMark != null) {
        Row(
            modifier = Modifier
                .padding(horizontal = 55.dp)
        ) {
            // A null percent or markValue becomes the empty string, so a null percent shows in
            // ValuesPercent as a bare "%".
            leftMark?.let {
                MarkCount(
                    R.drawable.mark_two_image,
                    (it.percent ?: "").toString(),
                    (it.markValue ?: "").toString(),
                    it.mood.orEmpty(),
                    reorderValues = true,
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            rightMark?.let {
                MarkCount(
                    R.drawable.mark_five_image,
                    (it.percent ?: "").toString(),
                    (it.markValue ?: "").toString(),
                    it.mood.orEmpty(),
                )
            }
        }
    } else {
        Spacer(modifier = Modifier.height(100.dp))
    }
}

/**
 * Lays out the lower pair the same way TopMarksWidget does. Here valuesOnTop puts each value row
 * above its image, which places the text on the side facing the ring.
 */
@Composable
private fun BottomMarksWidget(
    leftMark: PeriodResultsMark?,
    rightMark: PeriodResultsMark?
) {
    if (leftMark != null || rightMark != null) {
        Row(
            modifier = Modifier
                .padding(horizontal = 55.dp)
        ) {
            leftMark?.let {
                MarkCount(
                    R.drawable.mark_tree_image,
                    (it.percent ?: "").toString(),
                    (it.markValue ?: "").toString(),
                    it.mood.orEmpty(),
                    valuesOnTop = true,
                    reorderValues = true,
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            rightMark?.let {
                MarkCount(
                    R.drawable.mark_four_image,
                    (it.percent ?: "").toString(),
                    (it.markValue ?: "").toString(),
                    it.mood.orEmpty(),
                    valuesOnTop = true
                )
            }
        }
    } else {
        Spacer(modifier = Modifier.height(100.dp))
    }
}

/**
 * Stacks an image 60dp tall and a ValuesPercent row, with 12dp between them. Both parts are held
 * as composable lambdas, so valuesOnTop only swaps their order. False draws the image and then the
 * values; true draws the values and then the image.
 */
@Composable
private fun MarkCount(
    @DrawableRes res: Int,
    percent: String,
    value: String,
    mood: String,
    valuesOnTop: Boolean = false,
    reorderValues: Boolean = false,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val drawValue = @Composable {
            ValuesPercent(percent = percent, value = value, reorderValues = reorderValues, mood)
        }

        val drawImage = @Composable {
            Image(
                painter = painterResource(id = res),
                contentDescription = null,
                modifier = Modifier.height(60.dp)
            )
        }

        if (valuesOnTop) {
            drawValue()
            Spacer(modifier = Modifier.height(12.dp))
            drawImage()
        } else {
            drawImage()
            Spacer(modifier = Modifier.height(12.dp))
            drawValue()
        }
    }
}

/**
 * Builds one row with the percent text, followed by a % sign, and the mark value on a rounded
 * badge coloured by mood.asMoodColor(). reorderValues false gives the value, an 8dp gap, then the
 * percent; true gives the percent, the gap, then the value. For example, percent "10" and value
 * "2" with reordering read as 10% followed by a badge showing 2.
 */
@Composable
private fun ValuesPercent(
    percent: String,
    value: String,
    reorderValues: Boolean = false,
    mood: String,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val drawPercent = @Composable {
            Text(
                text = "$percent%",
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkTitle3,
            )
        }

        val drawValue = @Composable {
            Text(
                text = value,
                modifier = Modifier
                    .background(mood.asMoodColor(), RoundedCornerShape(22.dp))
                    .padding(horizontal = 13.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkTitle2,
            )
        }

        if (reorderValues) {
            drawPercent()
            Spacer(modifier = Modifier.width(8.dp))
            drawValue()
        } else {
            drawValue()
            Spacer(modifier = Modifier.width(8.dp))
            drawPercent()
        }
    }
}

/**
 * This preview hides the action widgets, so the buttons and their 32dp bottom spacer are absent.
 */
@Preview
@Composable
private fun Item() {
    AppTheme {
        LazyColumn {
            item {
                MarksPercentageItem(
                    item = PeriodResultItem.MarksPercentageEvent(periodId = 123, sharingText = null),
                    actionWidgetsVisibility = false,
                    takeScreenshot = {},
                    showGrades = {},
                )
            }
        }
    }
}
