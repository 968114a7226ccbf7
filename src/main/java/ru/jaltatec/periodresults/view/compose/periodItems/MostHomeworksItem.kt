/*
 * Draws the page that lists homework for one subject. The page has a title, a staircase of
 * homework cards, and optionally a screenshot button and a button that opens all homework.
 * MostHomeworksItem lays out the page and calls Homework once per entry in item.homeworks, passing
 * the same subjectName and the entry's position each time. Homework draws a white card whose
 * horizontal shift and number come from that position. Each card has a dashed divider, and
 * completed work gets a struck-through line and a check icon.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

// Label of the share button
internal val mostHomeworksShareButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.share), color = DnevnikTheme.colors.dkDefaultBlue, style = DnevnikTheme.typography.boldDkTitle4) }

/**
 * Must run inside a lazy list item, since fillParentMaxWidth measures against the list's viewport.
 * The Box is pushed down by 78dp plus the status bar inset. The background image is pinned to its
 * bottom, and the Column is drawn over it.
 */
@Composable
fun LazyItemScope.MostHomeworksItem(
    item: PeriodResultItem.MostHomeworksEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showDaybookHomeworks: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Image(
            contentScale = ContentScale.FillWidth,
            painter = painterResource(R.drawable.period_results_bg_6),
            contentDescription = "",
            modifier = Modifier
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter)
        )
        Column(
            modifier = Modifier
                .fillParentMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = item.title ?: "",
                Modifier
                    .padding(horizontal = 32.dp)
                    .fillParentMaxWidth(),
                textAlign = TextAlign.Center,
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.boldDkLargeTitle
            )
            Spacer(Modifier.size(24.dp))
            // A null homeworks list draws no cards. Every card gets the same subjectName, so only
            // the number and description differ between cards. The loop has no limit, so a long
            // list takes more height and the weighted spacer below shrinks toward zero.
            item.homeworks?.forEachIndexed { index, homework ->
                Homework(homework, item.subjectName, index)
            }
            // Fills the remaining height so the buttons sit at the bottom. When
            // actionWidgetsVisibility is false, nothing follows this spacer.
            Spacer(Modifier.weight(1f))
            if (actionWidgetsVisibility) {
                Button(
                    onClick = takeScreenshot,
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f)
                        .heightIn(min = 50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors().copy(containerColor = DnevnikTheme.colors.dkWhiteConst)
                ) {
                    Text(
                        text = stringResource(R.string.take_screenshot),
                        textAlign = TextAlign.Center,
                        color = DnevnikTheme.colors.dkTheme,
                        style = DnevnikTheme.typography.boldDkBody
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Both buttons pass their callbacks straight through as onClick, with no extra
                // checks.
                DkGradientButton(
                    Modifier
                        .fillMaxWidth(0.895f)
                        .heightIn(min = 50.dp),
                    text = stringResource(R.string.see_all_homeworks),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = showDaybookHomeworks,
                )
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Draws one card, centred by the parent Column and then moved right by (32 + 32 * index) dp: index
 * 0 shifts 32dp and index 2 shifts 96dp. offset changes only where the card is drawn, not the
 * space it takes. The steps therefore never push siblings, and later cards can reach past the
 * right edge. The card is at least 236dp wide and 68dp tall, with a white rounded background under
 * 12dp by 5dp of inner padding.
 */
@Composable
fun Homework(homeworks: PeriodResultItem.MostHomeworksEvent.Homeworks, subjectName: String?, index: Int) {
    Column(
        modifier = Modifier
            .wrapContentSize(Alignment.TopCenter)
            .padding(bottom = 12.dp)
            .offset(x = (32 + 32 * index).dp)
            .widthIn(min = 236.dp)
            .heightIn(min = 68.dp)
            .background(
                DnevnikTheme.colors.dkWhiteConst,
                RoundedCornerShape(7.dp)
            )
            .padding(horizontal = 12.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Numbers the cards from 1. A null subjectName leaves just the number, and a long name is
        // cut off at one line.
        Text(
            text = "${index + 1}. ${subjectName ?: ""}",
            style = DnevnikTheme.typography.boldDkTitle4,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
        // The colour is read here in the composable body and captured, because the Canvas draw
        // block runs as a DrawScope lambda rather than as a composable.
        val lineColor = DnevnikTheme.colors.dkWildGray
        // The canvas area is 1dp tall, with 4dp of padding above and below, so the divider takes
        // 9dp of height and 236dp of width.
        Canvas(
            modifier = Modifier
                .width(236.dp)
                .padding(vertical = 4.dp)
                .height(1.dp)
        ) {
            // strokeWidth and the dash intervals are in pixels: a 3px thick line of 10px dashes
            // and 10px gaps, drawn along the top edge across the whole canvas width.
            drawLine(
                lineColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = 3f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
            )
        }
        // Only an explicit true counts as completed; false and null both give the plain footnote
        // style.
        val textStyle = if (homeworks.isCompleted == true)
            DnevnikTheme.typography.regularDkFootnote
                .copy(textDecoration = TextDecoration.LineThrough)
        else DnevnikTheme.typography.regularDkFootnote
        Row(
            Modifier.padding(start= 8.dp, top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = homeworks.description ?: "",
                style = textStyle,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
            // The check icon appears only for completed work, 8dp after the struck-through
            // description.
            if (homeworks.isCompleted == true) {
                Spacer(Modifier.size(8.dp))
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.ic_check_24),
                    contentDescription = "",
                    tint = DnevnikTheme.colors.dkGrass
                )
            }
        }
    }
}

/**
 * Each render builds seven entries with random numbers in their descriptions and random completion
 * flags, so the preview differs between runs. The call passes false for actionWidgetsVisibility,
 * which hides both buttons.
 */
@Preview(showBackground = true)
@Composable
private fun Item() {
    AppTheme(false) {
        val list = MutableList<PeriodResultItem.MostHomeworksEvent.Homeworks>(7) {
            PeriodResultItem.MostHomeworksEvent.Homeworks(
                description = "Description" + (1..50).random(),
                isCompleted = Random.nextBoolean()
            )
        }
        val event = PeriodResultItem.MostHomeworksEvent(
            "Title", "Subject name", list, null
        )
        LazyColumn {
            item {
                MostHomeworksItem(item = event, false, {}, {})
            }
        }
    }
}
