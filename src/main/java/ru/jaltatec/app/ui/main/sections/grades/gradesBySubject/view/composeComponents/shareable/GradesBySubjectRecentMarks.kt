/*
 * Renders a compact strip of a subject's recent marks. GradesBySubjectRecentMarks splits the
 * containers by whether they carry accentInfo. Each accent container is drawn by
 * AccentMarksContainer as a bordered group of big marks with a badge label. The marks of all other
 * containers are merged into one list and drawn inline after those groups. Every mark tile comes
 * from RecentMark, which shows either the value or a lock icon and may add a dot for new marks.
 * With no containers, a single caption is shown instead.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksMark
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksMarkContainer
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksMarkContainerAccentInfo
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRecentMark
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Entry point for the strip. hideAllMarks is passed down to every RecentMark, where the shown code
 * uses it only to suppress the new-mark dot.
 */
@ExperimentalFoundationApi
@ExperimentalLayoutApi
@Composable
fun GradesBySubjectRecentMarks(
    markContainers: List<PeriodMarksMarkContainer>,
    markContainersLabel: String?,
    recommendationText: String? = null,
    hideAllMarks: Boolean
) {
    // A supplied recommendationText takes priority over the default string resource; the value is
    // used only in the empty branch below.
    val noMarksText = recommendationText ?: stringResource(id = R.string.no_entered_marks)
    // An empty list shows only the caption, so markContainersLabel is not displayed in this case.
    if (markContainers.isEmpty()) {
        Text(
            text = noMarksText,
            modifier = Modifier
                .alpha(0.8f)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.regularDkCaption
        )
    } else {
        // filter keeps the input order, so accent groups appear in the same order as in
        // markContainers.
        val accentInfoContainers = markContainers.filter { it.accentInfo != null }
        // Marks of containers without accent info are shown inline after the accent groups
        val ordinaryMarkContainers = markContainers.filter { it.accentInfo == null }
        // The fold concatenates recentMarks of the ordinary containers in order, and a null
        // recentMarks adds nothing; for example, containers with 3 marks and null give a 3-item
        // list.
        val ordinaryMarks =
            ordinaryMarkContainers.fold(mutableListOf<PeriodMarksRecentMark>()) { mutMarks: MutableList<PeriodMarksRecentMark>, periodMarksMarkContainer: PeriodMarksMarkContainer ->
                mutMarks.addAll((periodMarksMarkContainer.recentMarks ?: listOf()))
                // The same accumulator is returned at each step because addAll mutates it in
                // place.
                return@fold mutMarks
            }
        // Ordinary tiles are 26dp when there are no accent groups and shrink to 22dp when they
        // share the row with 36dp accent marks.
        val markSize = if (accentInfoContainers.isEmpty()) middleMarkSize else smallMarkSize
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .padding(start = 10.dp, end = 10.dp, top = 4.dp, bottom = 4.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // With maxLines = 1 and Clip overflow, items that do not fit on the first line are
            // dropped rather than wrapped onto a second row.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(asUiTestTag("marksContainerRoot")),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                maxItemsInEachRow = Int.MAX_VALUE,
                maxLines = 1,
                overflow = FlowRowOverflow.Clip
            ) {
                // Each accent group gets a trailing 4dp spacer on top of the row's 2dp spacing,
                // which separates it from the next group or the inline marks.
                accentInfoContainers.forEach {
                    AccentMarksContainer(it, hideAllMarks)
                    Spacer(Modifier.size(4.dp))
                }
                ordinaryMarks.forEach {
                    RecentMark(
                        it,
                        markSize,
                        hideAllMarks = hideAllMarks
                    )
                }
            }
            // The label is shown only when it is non-null and non-empty, and that check also
            // smart-casts it to String for Text.
            if (!markContainersLabel.isNullOrEmpty()) {
                Text(
                    text = markContainersLabel,
                    modifier = Modifier
                        .alpha(0.8f)
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.regularDkCaption
                )
            }

        }

    }
}

/**
 * Draws one accent group: a rounded, bordered single-line row of big marks with its label overlaid
 * at the bottom-left. The box is capped at 65% of the screen width, so long groups are clipped by
 * their own row.
 */
@ExperimentalFoundationApi
@ExperimentalLayoutApi
@Composable
private fun FlowRowScope.AccentMarksContainer(
    container: PeriodMarksMarkContainer,
    hideAllMarks: Boolean
) {
    // screenWidthDp is an Int in dp; on a 360dp-wide screen the cap is (360 * 0.65).roundToInt() =
    // 234dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(bottom = 2.dp)
            .wrapContentWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .widthIn(max = (screenWidth * 0.65).roundToInt().dp)
            .testTag(asUiTestTag("accentMarksContainer")),
        contentAlignment = Alignment.TopStart
    ) {
        // If recentMarks is null, the bordered box is still drawn at its 44dp minimum height with
        // the label, just without tiles.
        val marks = container.recentMarks
        FlowRow(
            modifier = Modifier
                .border(
                    2.dp,
                    DnevnikTheme.colors.dkTransparentWhiteConst70,
                    RoundedCornerShape(12.dp)
                )
                .wrapContentWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .heightIn(min = 44.dp)
                .background(
                    DnevnikTheme.colors.dkTransparentWhiteConst20,
                    RoundedCornerShape(12.dp)
                )
                .padding(start = 8.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            maxItemsInEachRow = Int.MAX_VALUE,
            maxLines = 1,
            overflow = FlowRowOverflow.Clip
        ) {
            // Accent marks use the 36dp size, so RecentMark gives them 8dp corners and headline
            // text.
            marks?.forEach {
                RecentMark(
                    it,
                    bigMarkSize,
                    DnevnikTheme.typography.regularDkHeadline,
                    hideAllMarks = hideAllMarks
                )
            }
        }
        // The offset of 24dp right and 6dp down pushes the badge partly below the border. An
        // absent accentInfo yields an empty label text.
        Text(
            text = container.accentInfo?.label ?: "",
            modifier = Modifier
                .offset(24.dp, 6.dp)
                .background(
                    DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(start = 6.dp, end = 6.dp, top = 1.dp, bottom = 1.dp)
                .align(Alignment.BottomStart)
                .testTag(asUiTestTag("accentMarksContainerLabel")),
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.boldDkCaption5

        )
    }
}

/**
 * Square tile showing "..." with the same border and corner rule as a mark tile. The text's bottom
 * padding scales as size / 10, for example 3.6dp at 36dp.
 */
@Composable
private fun FlowRowScope.MoreWidget(size: Dp) {
    // Only the exact bigMarkSize gets 8dp corners; both smaller sizes get 4dp.
    val shape = if (size == bigMarkSize) RoundedCornerShape(8.dp) else RoundedCornerShape(4.dp)
    Box(
        modifier = Modifier
            .padding(top = 2.dp)
            .align(Alignment.CenterVertically)
            .size(size)
            .border(1.dp, DnevnikTheme.colors.dkWhiteConst.copy(alpha = 0.7f), shape),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "...",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = size / 10),
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkHeadline
        )
    }
}

/**
 * Draws one mark tile. The outer box exists so that the new-mark dot can be aligned to its top-end
 * corner over the inner tile.
 */
@Composable
private fun RowScope.RecentMark(
    mark: PeriodMarksRecentMark,
    size: Dp,
    textStyle: TextStyle = DnevnikTheme.typography.regularDkText,
    hideAllMarks: Boolean
) {
    val shape = if (size == bigMarkSize) RoundedCornerShape(8.dp) else RoundedCornerShape(4.dp)
    // Restricted marks get a flat translucent fill, built as a vertical gradient of two identical
    // colors so both branches yield a Brush. Other marks take the gradient that
    // MarkBackgroundFactory picks for mark.mood.
    val backgroundBrush =
        if (mark.contentRestricted()) Brush.verticalGradient(
            listOf(
                DnevnikTheme.colors.dkTransparentBlack20,
                DnevnikTheme.colors.dkTransparentBlack20
            )
        ) else {
            MarkBackgroundFactory.GetMarkGradient(mark.mood)
        }


    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .wrapContentWidth(Alignment.CenterHorizontally)
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        // widthIn(size) sets only a minimum width, so a longer value widens the tile while its
        // height stays fixed at size. The 2dp top and end padding leaves the corner where the dot
        // is drawn.
        Box(
            modifier = Modifier
                .padding(top = 2.dp, end = 2.dp)
                .clip(shape)
                .wrapContentWidth(Alignment.CenterHorizontally)
                .widthIn(size)
                .height(size)
                .background(backgroundBrush)
                .border(1.dp, DnevnikTheme.colors.dkWhiteConst.copy(alpha = 0.7f), shape)
                .align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            // The value text and the lock icon are mutually exclusive, and contentRestricted
            // decides which one is drawn.
            if (!mark.contentRestricted()) {
                // softWrap = false with maxLines = 1 keeps the value on one line, so the tile
                // grows horizontally instead of wrapping.
                Text(
                    text = mark.value.toString(),
                    modifier = Modifier
                        .padding(start = 6.dp, end = 6.dp)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .testTag(asUiTestTag("markValue"))
                        .align(Alignment.Center),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    softWrap = false,
                    maxLines = 1,
                    style = textStyle
                )
            }
            if (mark.contentRestricted()) {
                Icon(
                    painterResource(R.drawable.ic_lock_18dp),
                    contentDescription = "",
                    Modifier
                        .size(14.dp)
                        .testTag(asUiTestTag("markLock")),
                    tint = DnevnikTheme.colors.dkWhiteConst
                )
            }
        }
        // The dot is drawn only when the mark is flagged as new and hideAllMarks is false.
        if (mark.isNewFlagSet() && !hideAllMarks) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .border(1.dp, DnevnikTheme.colors.dkWhiteConst, CircleShape)
                    .background(DnevnikTheme.colors.dkDefaultBlue)
                    .align(Alignment.TopEnd)
                    .testTag(asUiTestTag("markIsNew"))
            )
        }
    }
}

/**
 * Tile sizes: middle is for ordinary marks without accent groups, small is for ordinary marks
 * beside accent groups, and big is for marks inside accent groups. bigMarkSize is also compared by
 * equality to choose corner shapes.
 */
private val middleMarkSize: Dp = 26.dp
private val smallMarkSize: Dp = 22.dp
private val bigMarkSize: Dp = 36.dp

/**
 * The preview passes one accent and one ordinary container that share the same ten-item list,
 * which is enough to overflow the single-line rows and show the clipping.
 */
@ExperimentalFoundationApi
@ExperimentalLayoutApi
@Composable
@Preview(showBackground = true)
private fun GradesBySubjectRecentMarksPreview() {
    val mark = PeriodMarksMark(
        id = 0,
        value = "5",
    )
    val rec =
        PeriodMarksRecentMark(listOf(mark), true, "Good", MetaData(isRestricted = false))
    val recentMarks = listOf(rec, rec, rec, rec, rec, rec, rec, rec, rec, rec)
    AppTheme {
        GradesBySubjectRecentMarks(
            listOf(
                PeriodMarksMarkContainer(
                    recentMarks,
                    PeriodMarksMarkContainerAccentInfo("подряд")
                ),
                PeriodMarksMarkContainer(recentMarks, null)

            ),
            null,
            null,
            false
        )
    }
}
