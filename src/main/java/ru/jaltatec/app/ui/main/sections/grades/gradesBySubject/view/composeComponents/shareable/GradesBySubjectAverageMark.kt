/*
 * Draws the average-mark block for a subject's grades screen as a centred column. It shows either
 * a lock icon or the mark value, then a dimmed label under it, with fixed spacers between and
 * after. Which branch is taken depends only on the mark's contentRestricted() result. A private
 * preview renders it with a sample mark.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksAverageMark
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun GradesBySubjectAverageMark(averageMark: PeriodMarksAverageMark) {
    // Padding is uneven: 10dp on top and 20dp on the right, none on the left or bottom. Children
    // are centred both by the column and by each child's own align modifier.
    Column(
        modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 20.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When this is true the value is never drawn, even if it is set; the lock icon takes its
        // place.
        if (averageMark.contentRestricted())
            // The lock and the value carry different test tags, so UI tests can tell which branch
            // was drawn.
            Icon(
                painter = painterResource(R.drawable.ic_lock_24dp),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(20.dp)
                    .testTag("averageMarkLock".asUiTestTag()),
                tint = DnevnikTheme.colors.dkWhiteConst_0d7
            )
        else
            Text(
                text = averageMark.value ?: "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("averageMarkValue".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst_0d7,
                style = DnevnikTheme.typography.boldDkTitle
            )

        Spacer(modifier = Modifier.height(4.dp))

        // The label is drawn in both branches, at half opacity and centred if it wraps.
        Text(
            text = averageMark.averageMarkTypeLabel ?: "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .alpha(0.5f)
                .testTag("averageMarkLabel".asUiTestTag()),
            color = DnevnikTheme.colors.dkWhiteConst_0d7,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.regularDkCaption2
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
@Preview
private fun Preview() {
    // The first two positional arguments fill the value and the label.
    val mark = PeriodMarksAverageMark(
        "4.5",
        "Ср. взвеш. балл",
        metadata = MetaData(false)
    )

    AppTheme {
        GradesBySubjectAverageMark(mark)
    }
}
