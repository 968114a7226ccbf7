/*
 * Renders one full-height page inside a lazy list for a weekly progress event. The page has a
 * background picture anchored to the bottom, a centered title, and a horizontal bar that is split
 * by weight into elapsed and remaining weeks. It can also show two action buttons. The caller
 * passes in the event data and two callbacks, which go straight to the buttons, so the page keeps
 * no state of its own. The top-level lambda values are reusable composable blocks: one is the
 * first button's content, and the others wrap a lazy item body inside a LazyRow.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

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
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * Content block for the screenshot button; it passes its RowScope receiver on to ProgressBarItem.
 */
private val weeklyProgressLambda1: @Composable RowScope.() -> Unit = {
    ProgressBarItem(this)
}

/**
 * Item body that passes its LazyItemScope receiver on to
 * ComposableSingletonsWeeklyProgressItemKt2.lambda.
 */
private val weeklyProgressLambda2: @Composable LazyItemScope.() -> Unit = {
    ComposableSingletonsWeeklyProgressItemKt2.lambda(this)
}

/**
 * Puts weeklyProgressLambda2 as the only item of a full-size LazyRow, so that item gets a
 * LazyItemScope.
 */
private val weeklyProgressLambda3: @Composable () -> Unit = {
    LazyRow(modifier = Modifier.fillMaxSize()) {
        item(content = weeklyProgressLambda2)
    }
}

/**
 * The LazyItemScope receiver is what allows fillParentMaxWidth, which sizes the page to the
 * enclosing lazy list's viewport. Passing false for actionWidgetsVisibility drops both buttons and
 * their spacers, leaving only the title, the bar and the background.
 */
@Composable
fun LazyItemScope.WeeklyProgressItem(
    item: PeriodResultItem.WeeklyProgressEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showDaybook: () -> Unit
) {
    // The 78dp padding and the status-bar inset add up, so content starts 78dp plus the status bar
    // height below the top edge.
    Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart
    ) {

        // Composed first, so it draws beneath the Column. FillWidth scales it to the page width,
        // and BottomCenter pins it to the bottom edge.
        Image(
            modifier = Modifier
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter),
            painter = painterResource(R.drawable.week_results_bg_1),
            contentDescription = "",
            contentScale = ContentScale.FillWidth
        )


        // The navigation-bar inset keeps the buttons at the bottom clear of the system bar.
        Column(
            modifier = Modifier
                .fillParentMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null title falls back to an empty string, so the Text is still composed.
            Text(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeTitle,
                color = DnevnikTheme.colors.dkTextColor,
                text = item.title ?: ""
            )

            // This weight of 0.3 and the weight of 1 further down share the leftover height. The
            // bar therefore sits about 0.3 / 1.3, or 23%, of the free space below the title.
            Spacer(modifier = Modifier.weight(0.3f))



            // Progress bar: elapsed weeks are filled, remaining weeks stay empty
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .heightIn(min = 24.dp)
                    .background(DnevnikTheme.colors.dkWhiteConst, RoundedCornerShape(12.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null elapsedWeeks counts as zero. Compose requires a weight greater than zero,
                // so the filled segment is left out entirely when no week has elapsed.
                if ((item.elapsedWeeks ?: 0) > 0) {
                    // Widths follow the week counts. For example, with totalWeeks 10 and
                    // elapsedWeeks 4, this box gets weight 4 and the spacer gets weight 6, so the
                    // green part covers 40% of the bar.
                    Box(
                        modifier = Modifier
                            .weight((item.elapsedWeeks ?: 0).toFloat())
                            .heightIn(min = 24.dp)
                            .background(DnevnikTheme.colors.dkGrass, RoundedCornerShape(12.dp))
                    )
                }

                // Null counts on either side become zero. If elapsedWeeks exceeds totalWeeks (for
                // example 5 of 3), the result is -2, the spacer is skipped, and the filled box
                // takes the whole row.
                val remainingWeeks = (item.totalWeeks ?: 0) - (item.elapsedWeeks ?: 0)

                if (remainingWeeks > 0) {
                    Spacer(modifier = Modifier.weight(remainingWeeks.toFloat()))
                }
            }


            // Takes the larger share of the free height, which pushes the buttons toward the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))


            if (actionWidgetsVisibility) {
                // White-container button that calls takeScreenshot; its content comes from
                // weeklyProgressLambda1.
                Button(
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f)
                        .heightIn(min = 50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = DnevnikTheme.colors.dkWhiteConst
                    ),
                    onClick = takeScreenshot
                ) {
                    weeklyProgressLambda1()
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Opens the daybook through showDaybook and takes its label from the check_shedule
                // string resource.
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth(0.895f)
                        .heightIn(min = 50.dp),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    text = stringResource(id = R.string.check_shedule),
                    onClick = showDaybook
                )

                // Leaves 32dp between the last button and the navigation-bar inset.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }

}

/**
 * A 400 by 1000 dp preview whose AppTheme block has no content.
 */
@Preview(widthDp = 400,heightDp = 1000)
@Composable
private fun Item() {
    AppTheme {
    }
}
