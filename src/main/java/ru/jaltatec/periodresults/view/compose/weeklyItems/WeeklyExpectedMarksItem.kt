/*
 * Renders one full-height page of a lazy list for a weekly expected-marks event. The page shows a
 * title, a nested list of subject rows and an optional round badge, over a bottom-aligned
 * background image. When action widgets are visible, a share button and a see-all-marks button are
 * pinned to the bottom. The caller supplies both click callbacks, and the composable keeps no
 * state of its own. Each subject row pairs a name cell with a colored mark cell whose look depends
 * on whether the mark is present and unrestricted.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import ru.jaltatec.periodresults.view.compose.periodItems.ShareButtonText

/**
 * Declared on LazyItemScope so that fillParentMaxWidth can size children to the enclosing list's
 * width, which means it can only be called from a lazy list item. A null title renders as an empty
 * string.
 */
@Composable
fun LazyItemScope.WeeklyExpectedMarksItem(
    item: PeriodResultItem.WeeklyExpectedMarksEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showGrades: () -> Unit,
) {
    // The 78dp top offset is added before the status-bar inset, so the content starts below both.
    Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the list width and lets its height follow the aspect
        // ratio. Bottom alignment keeps it anchored under the buttons whatever the page height.
        Image(
            painter = painterResource(R.drawable.week_results_bg_2),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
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
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 32.dp),
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeTitle
            )

            // A null subject list becomes empty, so the inner list draws no rows rather than
            // failing.
            val subjects = item.subjects ?: emptyList()

            LazyColumn(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 64.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                items(subjects) {
                    Subject(subject = it)
                }
            }

            val additionalSubjectLabel = item.additionalSubjectLabel
            // The safe call makes a null label compare as false, so the badge appears only for a
            // non-null, non-empty label.
            if (additionalSubjectLabel?.isNotEmpty() == true) {
                // Modifier order matters here. The circle background is drawn at the minimum 52dp
                // size before the inner 4dp padding, so a long label widens the shape instead of
                // overflowing it. The 36dp end padding shifts the badge left of center.
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 36.dp)
                        .align(Alignment.CenterHorizontally)
                        .sizeIn(minWidth = 52.dp, minHeight = 52.dp)
                        .background(DnevnikTheme.colors.dkDefaultBlue, CircleShape)
                        .padding(horizontal = 4.dp)
                    ,
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = additionalSubjectLabel,
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.boldDkTitle3
                    )
                }
            }
            // The weighted spacer takes all remaining column height, which pushes the buttons to
            // the bottom. When the buttons are hidden, it simply leaves the space empty.
            Spacer(modifier = Modifier.weight(1f))
            if (actionWidgetsVisibility) {
                // This button's width is 80% of the list's width. It copies the default button
                // colors and replaces only the container color with white.
                Button(
                    onClick = takeScreenshot,
                    modifier = Modifier
                        .fillParentMaxWidth(0.80f)
                        .heightIn(min = 50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = DnevnikTheme.colors.dkWhiteConst,
                    )
                ) {
                    ShareButtonText()
                }
                Spacer(modifier = Modifier.height(8.dp))
                // This button's width is a fraction of the column's width rather than the list's,
                // so it comes out wider than the share button above it.
                DkGradientButton(
                    modifier = Modifier.fillMaxWidth(0.895f).heightIn(min = 50.dp),
                    text = stringResource(R.string.see_all_marks_1),
                    onClick = showGrades,
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * IntrinsicSize.Max sets the row height to its tallest child. Both cells then use fillMaxHeight,
 * so the name cell and the mark cell always share one height.
 */
@Composable
private fun Subject(subject: PeriodResultItem.WeeklyExpectedMarksEvent.Subject) {
    Row(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The background is applied before the padding, so the white left-rounded shape covers the
        // padded area. weight(1f) gives the name whatever width the mark cell leaves, and a long
        // name is cut to one ellipsized line.
        Text(
            text = subject.name ?: "",
            modifier = Modifier
                .background(
                    DnevnikTheme.colors.dkWhiteConst,
                    RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp)
                )
                .padding(horizontal = 18.dp, vertical = 12.dp)
                .fillMaxHeight()
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = DnevnikTheme.colors.dkDarkConst,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DnevnikTheme.typography.boldDkTitle3
        )
        // A mood color is used only when the mark exists and contentRestricted() returns false.
        // For a null mark the comparison is null == false, which is false, so the cell falls back
        // to default blue. A mark with a null mood passes an empty name to asMoodColor.
        val moodColor = if (subject.mark?.contentRestricted() == false) {
            asMoodColor(subject.mark?.mood?.name ?: "")
        } else {
            DnevnikTheme.colors.dkDefaultBlue
        }
        // The mark cell is at least 117dp wide and rounds only its right corners, so together with
        // the name cell it forms one pill.
        Box(
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .widthIn(min = 117.dp)
                .fillMaxHeight()
                .background(
                    moodColor,
                    RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp)
                )
                .padding(horizontal = 18.dp, vertical = 3.dp),
            contentAlignment = Alignment.Center
        ) {
            // A missing mark is shown as locked, like a restricted one
            if (subject.mark?.contentRestricted() != false) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock_18dp),
                    contentDescription = "",
                    tint = DnevnikTheme.colors.dkWhiteConst
                )
            } else {
                // This branch runs only for an unrestricted mark, but a null value still renders
                // as an empty string.
                Text(
                    text = subject.mark?.value ?: "",
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DnevnikTheme.typography.boldDkTitle1
                )
            }

        }
    }
}

/**
 * The preview wraps empty content in the app theme, so it shows no part of the item.
 */
@Preview(showBackground = true, group = "Item")
@Composable
private fun Item() {
    AppTheme {

    }
}
