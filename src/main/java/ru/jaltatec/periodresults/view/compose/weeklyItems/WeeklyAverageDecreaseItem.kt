/*
 * Renders one full-height page of a lazy list for an event where a subject's weekly average mark
 * went down. Two decorative images sit behind a centered column. The column holds a title, a white
 * card with the subject name, the current average beside a down arrow, a previous-to-current row
 * colored by mood, and a description. Below the card, two optional buttons hand clicks to the
 * caller's callbacks. Any null field in the event falls back to an empty string, so a missing
 * subject card leaves blank text rather than failing.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem
import ru.jaltatec.periodresults.view.asMoodColor

/**
 * Needs LazyItemScope as receiver because every fillParentMaxWidth call sizes against the lazy
 * list's parent. When actionWidgetsVisibility is false, both buttons are left out of the layout,
 * so neither takeScreenshot nor showSubjectDetails can be triggered from this page.
 */
@Composable
fun LazyItemScope.WeeklyAverageDecreaseItem(
    item: PeriodResultItem.WeeklyAverageDecreaseEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showSubjectDetails: () -> Unit
) {
    // Modifier order matters here. The background is applied before both paddings, so the gradient
    // covers the whole box, including the top 78dp and the status bar area. Content then starts
    // 78dp plus the status bar height below the top edge.
    Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .background(DnevnikTheme.colors.weeklyAverageDecreaseGradient)
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // The negative 62dp offset lifts the rain image back into the 78dp padded band, so it
        // overlaps the top of the gradient. FillWidth scales it to the full width while keeping
        // its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.rain_mask),
            contentDescription = "",
            modifier = Modifier
                .fillParentMaxWidth()
                .offset(y = (-62).dp)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )

        // Box draws its children in order, so this image and the one above sit behind the Column
        // declared after them. FillBounds stretches the image to the parent width along the bottom
        // edge, ignoring its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.week_results_bg_6),
            contentDescription = "",
            modifier = Modifier
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillBounds
        )

        // The navigation bar inset plus 32dp of bottom padding keeps the buttons clear of the
        // system navigation bar. fillMaxHeight is needed for the weighted Spacer below to push the
        // buttons down.
        Column(
            modifier = Modifier
                .fillParentMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 32.dp),
                text = item.title ?: "",
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeTitle
            )

            Column(
                modifier = Modifier
                    .padding(top = 54.dp, start = 16.dp, end = 16.dp)
                    .background(
                        color = DnevnikTheme.colors.dkWhiteConst,
                        shape = RoundedCornerShape(18.dp)
                    )
                    .padding(24.dp)
                    .wrapContentSize(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A restricted subject shows the generic pro string in place of its name. If the
                // card or the subject is null, the safe call yields null, the comparison with true
                // is false, and the name branch gives null, which the Text below turns into an
                // empty string.
                val subjectName = if (item.subjectCard?.subject?.contentRestricted() == true)
                    stringResource(R.string.subject_available_in_pro_short)
                else item.subjectCard?.subject?.name
                // The 200dp width cap together with maxLines 3 means a long subject name wraps
                // into at most three lines and is then cut with an ellipsis.
                Text(
                    modifier = Modifier
                        .widthIn(max = 200.dp),
                    text = subjectName ?: "",
                    color = DnevnikTheme.colors.dkDarkConst,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = DnevnikTheme.typography.boldDkTitle
                )
                // The down arrow is always tinted scarlet, whatever mood the current mark carries.
                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.subjectCard?.currentAverageMark?.value ?: "",
                        style = DnevnikTheme.typography.boldDkTitle1
                    )
                    Icon(
                        modifier = Modifier.size(32.dp),
                        painter = painterResource(id = R.drawable.arrow_down),
                        contentDescription = "",
                        tint = DnevnikTheme.colors.dkScarlet
                    )
                }
                // Reads as previous mark, arrow, current mark. The previous value is colored by
                // its own mood, while the arrow and the current value both use the current mark's
                // mood. A missing mood is passed to asMoodColor as an empty string.
                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.subjectCard?.prevAverageMark?.value ?: "",
                        color = (item.subjectCard?.prevAverageMark?.mood ?: "").asMoodColor(),
                        style = DnevnikTheme.typography.boldDkTitle3
                    )
                    // Rotating the back arrow by 180 degrees makes it point from the previous mark
                    // toward the current one.
                    Icon(
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .size(23.dp)
                            .rotate(180f),
                        painter = painterResource(id = R.drawable.ic_arrow_back_24),
                        contentDescription = "",
                        tint = (item.subjectCard?.currentAverageMark?.mood ?: "").asMoodColor()
                    )
                    Text(
                        text = item.subjectCard?.currentAverageMark?.value ?: "",
                        color = (item.subjectCard?.currentAverageMark?.mood ?: "").asMoodColor(),
                        style = DnevnikTheme.typography.boldDkTitle3
                    )
                }
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = item.subjectCard?.description ?: "",
                    color = DnevnikTheme.colors.dkDusk,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.regularDkCaption
                )
            }
            // Weight 1f takes all height left over in the full-height column, so the buttons sit
            // at the bottom no matter how tall the card is.
            Spacer(modifier = Modifier.weight(1f))
            if (actionWidgetsVisibility) {
                // Width is 0.8 of the lazy list's parent width, while the gradient button below
                // uses 0.895 of the column's width. The colors copy the default button colors and
                // replace only the container color.
                Button(
                    onClick = takeScreenshot,
                    modifier = Modifier
                        .fillParentMaxWidth(fraction = 0.8f)
                        .heightIn(min = 50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults
                        .buttonColors()
                        .copy(containerColor = DnevnikTheme.colors.dkWhiteConst),
                ) {
                    Text(
                        text = stringResource(id = R.string.share),
                        color = DnevnikTheme.colors.dkRoyalBlue
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 0.895f)
                        .heightIn(min = 50.dp),
                    text = stringResource(id = R.string.see_marks),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = showSubjectDetails
                )
            }
        }
    }
}

/**
 * Wraps an empty 640dp box in AppTheme and does not call WeeklyAverageDecreaseItem, so the preview
 * shows only the themed background.
 */
@Preview(showBackground = true)
@Composable
private fun Item() {
    AppTheme {
        Box(modifier = Modifier.size(640.dp)) {
        }
    }
}
