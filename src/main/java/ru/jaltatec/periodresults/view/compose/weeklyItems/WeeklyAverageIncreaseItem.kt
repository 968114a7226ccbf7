/*
 * Draws one full-height page of a lazy list for a weekly event where a subject's average mark has
 * gone up. The page shows a stretched background image, a centred title and a white rounded card.
 * The card holds the subject name, the current average with a green arrow, a "previous to current"
 * row coloured by mood, and a description. Two optional buttons at the bottom forward their clicks
 * to the caller's takeScreenshot and showSubjectDetails callbacks. Every nullable field of the
 * item falls back to an empty string, so a partly filled event still renders.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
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
import ru.jaltatec.periodresults.view.compose.periodItems.ShareButtonText

/**
 * Extends LazyItemScope because its width comes from fillParentMaxWidth, which sizes the page to
 * the list viewport rather than to the item's own constraints.
 */
@Composable
fun LazyItemScope.WeeklyAverageIncreaseItem(
    item: PeriodResultItem.WeeklyAverageIncreaseEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showSubjectDetails: () -> Unit
) {
    // The 78dp top padding and the status bar inset push all content down from the screen top.
    Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared before the Column, so it is drawn underneath it. FillBounds stretches the
        // picture to the full list width without keeping its aspect ratio, and it is pinned to the
        // bottom of the Box.
        Image(
            painter = painterResource(id = R.drawable.week_results_bg_5),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter)
        )
        // The navigation bar inset is applied here, so the bottom buttons end above the system
        // navigation area.
        Column(
            modifier = Modifier
                .fillParentMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null title renders as empty text, which keeps the layout slots in place.
            Text(
                text = item.title ?: "",
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.boldDkLargeTitle,
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 32.dp),
                textAlign = TextAlign.Center
            )
            // Modifier order matters here: the first padding is an outer margin, the background is
            // painted inside it, and the 24dp padding after it is the card's inner spacing.
            // Swapping them would move the white area.
            Column(
                modifier = Modifier
                    .padding(top = 54.dp, start = 16.dp, end = 16.dp)
                    .background(
                        DnevnikTheme.colors.dkWhiteConst,
                        RoundedCornerShape(18.dp)
                    )
                    .padding(24.dp)
                    .wrapContentSize(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A restricted subject shows the short pro string instead of its name. If
                // subjectCard or subject is null, the comparison with true is false, so the name
                // branch runs and falls back to "". The text is capped at 200dp wide and 3 lines,
                // with an ellipsis after that.
                Text(
                    text = if (item.subjectCard?.subject?.contentRestricted() == true) {
                        stringResource(id = R.string.subject_available_in_pro_short)
                    } else {
                        item.subjectCard?.subject?.name ?: ""
                    },
                    color = DnevnikTheme.colors.dkDarkConst,
                    style = DnevnikTheme.typography.boldDkTitle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.widthIn(max = 200.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                // Large current average next to an arrow icon rotated by 180 degrees and tinted
                // with the theme's dkGrass colour.
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = item.subjectCard?.currentAverageMark?.value ?: "",
                        style = DnevnikTheme.typography.boldDkTitle1,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_down),
                        contentDescription = "",
                        tint = DnevnikTheme.colors.dkGrass,
                        modifier = Modifier
                            .size(32.dp)
                            .rotate(180f)
                    )
                }
                // Previous and current averages side by side. Each value is coloured by its own
                // mood, and a missing mood is passed to asMoodColor as "".
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = item.subjectCard?.prevAverageMark?.value ?: "",
                        color = asMoodColor(mood = item.subjectCard?.prevAverageMark?.mood ?: ""),
                        style = DnevnikTheme.typography.boldDkTitle3
                    )
                    // The icon between the values is rotated 180 degrees. Its tint follows the
                    // current mark's mood, not the previous one, so it matches the value on its
                    // right.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back_24),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 6.dp, end = 6.dp)
                            .size(23.dp)
                            .rotate(180f),
                        tint = asMoodColor(mood = item.subjectCard?.currentAverageMark?.mood ?: "")
                    )
                    Text(
                        text = item.subjectCard?.currentAverageMark?.value ?: "",
                        color = asMoodColor(mood = item.subjectCard?.currentAverageMark?.mood ?: ""),
                        style = DnevnikTheme.typography.boldDkTitle3
                    )
                }
                // Caption under the marks. A null description leaves an empty text that still adds
                // 16dp of top padding.
                Text(
                    text = item.subjectCard?.description ?: "",
                    color = DnevnikTheme.colors.dkDusk,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.regularDkCaption,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
            // Because the Column fills the height, this weighted spacer takes all leftover space
            // and pushes the buttons to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // When false, both buttons and the 32dp bottom gap are left out, so the card and
            // background are the only content.
            if (actionWidgetsVisibility) {
                // Share button at 0.8 of the list width, for example 256dp on a 320dp list. Its
                // colours copy the default button colours and replace only the container colour.
                Button(
                    onClick = {
                        takeScreenshot()
                    },
                    shape = RoundedCornerShape(16.dp),
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f)
                        .heightIn(min = 50.dp),
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = DnevnikTheme.colors.dkWhiteConst
                    )
                ) {
                    // The label comes from ShareButtonText, which is also used by the period
                    // items.
                    ShareButtonText()
                }
                Spacer(modifier = Modifier.height(8.dp))
                // fillMaxWidth(0.895f) measures against the Column, not the list, so on a 320dp
                // list with no side insets it is about 286dp wide. That makes it wider than the
                // share button.
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth(0.895f)
                        .heightIn(min = 50.dp),
                    text = stringResource(id = R.string.see_marks),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = {
                        showSubjectDetails()
                    }
                )
                // Keeps the last button 32dp above the navigation bar inset.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }

}

/**
 * Preview on a small 320 by 480 dp screen at 480 dpi in light mode.
 */
@Preview(
    showBackground = true,
    device = "spec:width=320dp,height=480dp,dpi=480",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    name = "phone"
)
@Composable
private fun Item() {
    AppTheme {
    }
}
