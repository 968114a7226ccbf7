/*
 * Lays out a subject's recent marks grouped by container. Each container shows an optional
 * footnote label and then its marks in a wrapping row. Each mark is a rounded, clickable tile
 * whose tap passes that mark to markClickAction. A tile shows a dot instead of its value when the
 * screen hides all marks or the mark itself is restricted. Its fill is blue for a new mark and the
 * mood color otherwise.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.composeComponents.marksWiget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.core.composeComponents.GetMarkMoodColor
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsMarksWidget
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * The recent marks of the subject, container by container: an accent label when the container has
 * one, then the marks in rows. A tap on a mark goes to markClickAction. Restricted or hidden marks
 * show a dot instead of the value; new marks are outlined in blue.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SubjectDetailsRecentMarks(
    markContainers: List<SubjectDetailsMarksWidget.MarksContainer>,
    markClickAction: (SubjectDetailsMarksWidget.MarksContainer.RecentMark) -> Unit,
    hideAllMarks: Boolean,
) {
    // 8dp separates each label from its row and one container from the next.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        markContainers.forEach { container ->
            container.accentInfo?.label?.let { label ->
                Text(
                    text = label,
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.dkFootnote,
                )
            }
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // A null list gives an empty row, so the label still shows.
                container.recentMarks.orEmpty().forEach { mark ->
                    RecentMarkItem(mark, hideAllMarks) { markClickAction(mark) }
                }
            }
        }
    }
}

@Composable
private fun RecentMarkItem(
    mark: SubjectDetailsMarksWidget.MarksContainer.RecentMark,
    hideAllMarks: Boolean,
    onClick: () -> Unit,
) {
    // Either flag hides the value. For example, hideAllMarks false with a restricted mark still
    // shows the dot.
    val hidden = hideAllMarks || mark.contentRestricted()
    val shape = RoundedCornerShape(8.dp)
    // A new mark's blue fill replaces its mood color entirely, so a new mark does not show its
    // mood.
    val background = if (mark.isNewMark()) DnevnikTheme.colors.dkDefaultBlue else GetMarkMoodColor(mark.mood)
    // clip comes before background and clickable, so both the fill and the press ripple keep the
    // rounded shape. Padding comes after clickable, so the padded area is tappable too. The
    // minimum size keeps a one-character value like 5 on a tile of at least 36 by 36 dp.
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = 36.dp, minHeight = 36.dp)
            .clip(shape)
            .background(background, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .testTag("recentMark".asUiTestTag()),
        contentAlignment = Alignment.Center,
    ) {
        // A null value shows an empty tile rather than the dot.
        Text(
            text = if (hidden) "•" else mark.getValue().orEmpty(),
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.boldDkText,
        )
    }
}
