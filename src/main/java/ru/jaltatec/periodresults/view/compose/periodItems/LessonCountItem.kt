/*
 * Draws one full-page card of a horizontally paged results list. The page shows a title and up to
 * six subject names scattered as coloured pills around a large lesson count, plus optional share
 * and "know more" buttons. LessonCountItem lays out the page and places six Subject calls in two
 * Boxes, one above the count and one below it; each Subject picks its corner and padding from its
 * index. The two callbacks are invoked only from the buttons, and the buttons exist only while
 * actionWidgetsVisibility is true. LessonCountItemPreview feeds sample data inside a LazyRow,
 * which supplies the LazyItemScope the page needs.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.navigationBars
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
import androidx.compose.ui.graphics.Color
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
 * Seven names are given, but only positions 0 to 5 of subjectNames are read, so the seventh never
 * appears on the page.
 */
@Preview
@Composable
private fun LessonCountItemPreview() {
    LazyRow(
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            LessonCountItem(
                item = PeriodResultItem.LessonsCountEvent(
                    title = "За 3 четверть у вас было\n100 уроков",
                    lessonsCount = 100,
                    subjectNames = listOf(
                        "Краеведение",
                        "Математика",
                        "Русский язык",
                        "Физика",
                        "Литература",
                        "Искусство",
                        "История",
                    ),
                    sharingText = "sharing text ",
                ),
                showDaybook = {},
                takeScreenshot = {},
            )
        }
    }
}

/**
 * Must be called inside a lazy list item, because fillParentMaxSize and fillParentMaxWidth size
 * the page against the list's viewport rather than against the Box. The outer Box takes the full
 * viewport and moves its content down by 78dp plus the status bar height. Both images and the
 * Column are stacked inside it, and later children are drawn over earlier ones.
 */
@Composable
fun LazyItemScope.LessonCountItem(
    item: PeriodResultItem.LessonsCountEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showDaybook: () -> Unit,
) = Box(
    modifier = Modifier
        .fillParentMaxSize()
        .padding(top = 78.dp)
        .windowInsetsPadding(WindowInsets.statusBars),
    contentAlignment = Alignment.TopStart,
) {
    // The background art is pinned to the bottom and scaled to the page width, so its height
    // follows the image's aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.period_results_bg_4),
        contentDescription = "",
        modifier = Modifier
            .fillParentMaxWidth()
            .align(Alignment.BottomCenter),
        contentScale = ContentScale.FillWidth,
    )
    // The balloon sits in the top-end corner 120dp down, drawn beneath the Column's text and pills
    // because it comes first.
    Image(
        painter = painterResource(R.drawable.ballon),
        contentDescription = "",
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = 120.dp),
    )
    // Takes the full page width and height, with the navigation bar inset kept clear so the bottom
    // buttons are not drawn behind it.
    Column(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title renders as an empty Text rather than being skipped, so the rest of the
        // column keeps its position.
        Text(
            text = item.title ?: "",
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(horizontal = 32.dp),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkLargeTitle,
        )
        Spacer(modifier = Modifier.size(8.dp))
        // This is the top cloud of pills, holding subjectNames positions 5, 3 and 0. getOrNull
        // returns null past the end of the list, and a null list gives null as well, so with fewer
        // than six names the missing slots become empty spacers.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Subject(
                item.subjectNames?.getOrNull(5),
                DnevnikTheme.colors.dkAvatarBlue,
                index = 0,
            )
            Subject(
                item.subjectNames?.getOrNull(3),
                DnevnikTheme.colors.dkAvatarPink,
                index = 1,
            )
            Subject(
                item.subjectNames?.getOrNull(0),
                DnevnikTheme.colors.dkAvatarOrange,
                index = 2,
            )
        }
        // A null lessonsCount falls back to the empty string, so the Text is still laid out with
        // the 80-size style's line height.
        Text(
            text = (item.lessonsCount ?: "").toString(),
            modifier = Modifier
                .padding(top = 12.dp)
                .fillParentMaxWidth(),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkTitle80,
        )
        // The bottom cloud holds subjectNames positions 1, 2 and 4, filled in the same way as the
        // top one.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Subject(
                item.subjectNames?.getOrNull(1),
                DnevnikTheme.colors.dkAvatarYellow,
                index = 3,
            )
            Subject(
                item.subjectNames?.getOrNull(2),
                DnevnikTheme.colors.dkAvatarRed,
                index = 4,
            )
            Subject(
                item.subjectNames?.getOrNull(4),
                DnevnikTheme.colors.dkAvatarLightGreen,
                index = 5,
            )
        }
        // Takes all leftover height so the buttons sit at the bottom. When actionWidgetsVisibility
        // is false, it fills the space down to the navigation bar.
        Spacer(modifier = Modifier.weight(1f))
        if (actionWidgetsVisibility) {
            // The share button calls only takeScreenshot; showDaybook is reached only through the
            // gradient button below.
            Button(
                onClick = {
                    takeScreenshot()
                },
                modifier = Modifier
                    .fillParentMaxWidth(0.8f)
                    .heightIn(min = 50.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = DnevnikTheme.colors.dkWhiteConst,
                ),
            ) {
                Text(
                    text = stringResource(R.string.share_btn),
                    color = DnevnikTheme.colors.dkButtonBlue,
                    style = DnevnikTheme.typography.boldDkBody,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            DkGradientButton(
                text = stringResource(R.string.know_more),
                modifier = Modifier
                    .fillMaxWidth(0.895f)
                    .heightIn(min = 50.dp),
                enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                shape = RoundedCornerShape(16.dp),
                onClick = {
                    showDaybook.invoke()
                },
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Places one subject pill inside the enclosing Box, and the index, not the name, picks the spot.
 * Indices 0 to 4 map to explicit top alignments, while 5 falls to the else branch, TopStart. The
 * outer padding is applied before the background, so it moves the pill away from the aligned
 * corner without being painted. It also grows the Box, whose height follows its tallest child. For
 * example, index 1 puts the pill 56dp from the start and 72dp below the top of the Box's content
 * area.
 */
@Composable
private fun BoxScope.Subject(
    name: String?,
    textColor: Color,
    index: Int,
) {
    // A null name still leaves a 36dp square, centred by the Box, so a Box whose slots are all
    // empty keeps some height.
    if (name == null) {
        Spacer(modifier = Modifier.size(36.dp))
    } else {
        val alignment = when (index) {
            0 -> Alignment.TopCenter
            1 -> Alignment.TopStart
            2 -> Alignment.TopEnd
            3 -> Alignment.TopStart
            4 -> Alignment.TopEnd
            else -> Alignment.TopStart
        }
        val padding = when (index) {
            0 -> PaddingValues(start = 0.dp, top = 20.dp)
            1 -> PaddingValues(start = 56.dp, top = 72.dp)
            2 -> PaddingValues(end = 46.dp, top = 76.dp)
            3 -> PaddingValues(top = 5.dp, start = 45.dp)
            4 -> PaddingValues(end = 44.dp, top = 22.dp)
            5 -> PaddingValues(top = 68.dp, start = 73.dp)
            else -> PaddingValues(0.dp)
        }
        Text(
            text = name,
            modifier = Modifier
                .padding(padding)
                .background(
                    color = DnevnikTheme.colors.dkWhiteConst,
                    shape = RoundedCornerShape(18.dp),
                )
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .align(alignment),
            color = textColor,
            style = DnevnikTheme.typography.boldDkCallout,
        )
    }
}

@Composable
private fun Item() {
    AppTheme {
    }
}
