/*
 * Shows a card for a subject with no recent marks: the subject name as a bold title and a fixed
 * no-marks caption below it. Only subjectName is read from GradesEmptyRecentMarks, so the caption
 * is the same for every subject. The card spans the parent's width and grows in height with its
 * text. A preview renders it under AppTheme with a sample name.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.composeComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.gradesScreen.GradesEmptyRecentMarks
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Composable
fun GradesEmptyRecentMarksWidget(data: GradesEmptyRecentMarks) {
    // There is no modifier parameter, so callers cannot resize it; it always fills the width and
    // uses the theme background as its container color.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = DnevnikTheme.colors.dkBackground),
    ) {
        // Padding is applied before fillMaxWidth, so the text area is the card width minus 24dp;
        // wrapContentHeight makes the column only as tall as its two texts.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // No maxLines is set, so a long subject name wraps onto more lines and makes the card
            // taller.
            Text(
                text = data.subjectName,
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.boldDkTitle3,
            )

            // The caption comes from a string resource, not from the data, and a 6dp top padding
            // sets it apart from the title.
            Text(
                text = stringResource(id = R.string.no_marks),
                modifier = Modifier.padding(top = 6.dp),
                color = DnevnikTheme.colors.dkLightText,
                style = DnevnikTheme.typography.regularDkCaption,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewGradesEmptyRecentMarksWidget() {
    AppTheme() {
        // The data is built directly with its constructor, so the preview needs no network or view
        // model.
        GradesEmptyRecentMarksWidget(GradesEmptyRecentMarks(subjectName = "Геометрия"))
    }
}
