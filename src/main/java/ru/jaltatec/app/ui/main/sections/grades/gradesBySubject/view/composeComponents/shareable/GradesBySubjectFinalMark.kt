/*
 * Draws a subject's final mark as a medal icon tinted by the mark's mood, with a column drawn over
 * it that holds either the first mark's value or a lock icon, followed by a caption label. The Box
 * stacks its children, so the padded column lands on top of the medal at its top center. The
 * result of contentRestricted() picks which branch the column shows. A private preview renders a
 * mark built with only its metadata set.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.gradesBySubjectScreen.SubjectFinalMark
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

@Composable
fun GradesBySubjectFinalMark(finalMark: SubjectFinalMark) {

    // Read once per composition; true replaces the value text with a lock icon, while the caption
    // below is shown either way.
    val contentRestricted = finalMark.contentRestricted()

    // The height is fixed at 86dp and the width wraps to the content. TopCenter aligns both the
    // medal and the column to the top middle.
    Box(
        modifier = Modifier
            .height(86.dp)
            .wrapContentWidth(Alignment.End),
        contentAlignment = Alignment.TopCenter
    ) {

        // The medal is decorative, so it has no content description; its tint comes from the
        // mark's mood.
        Icon(
            painter = painterResource(R.drawable.medal),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            tint = MarkBackgroundFactory.getFinalMarkMoodColor(finalMark.mood)
        )

        // The start and top padding shift the text onto the medal's face.
        Column(
            Modifier
                .wrapContentWidth()
                .padding(start = 12.dp, top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            if (contentRestricted) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock_24dp),
                    contentDescription = null,
                    modifier = Modifier.testTag("finalMarkLock".asUiTestTag()),
                    tint = DnevnikTheme.colors.dkTransparentBlack50
                )
            } else {
                // Only the first entry of marks is shown; any later entries are not displayed.
                Text(
                    text = finalMark.marks?.getOrNull(0)?.value.toString(),
                    modifier = Modifier.testTag("finalMarkValue".asUiTestTag()),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.regularDkTitle2
                )
            }

            // Drawn in both the restricted and the unrestricted case.
            Text(
                text = stringResource(id = R.string.final_),
                modifier = Modifier.testTag("finalMarkLabel".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption
            )

        }
    }
}

@Composable
private fun Preview() {

    // Every field other than metadata keeps its constructor default.
    val mark = SubjectFinalMark(
        metadata = MetaData(isRestricted = false)
    )

    AppTheme {
        // Wraps the component so the preview shows it placed at the top start.
        Box(contentAlignment = Alignment.TopStart) {
            GradesBySubjectFinalMark(finalMark = mark)
        }
    }

}
