/*
 * Shows a centred empty-state view, with an illustration sized to the column width above a centred
 * caption. The root and the text carry test tags built by `asUiTestTag`, so UI tests can find
 * them. A private preview wraps the screen in `AppTheme` for the IDE.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun NoSubjectsInReportingPeriodYetScreen() {
    // `fillMaxSize` together with Center arrangement places the image and text in the middle of
    // all the space available.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .testTag(asUiTestTag("emptyListRoot")),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // `Fit` keeps the drawable's aspect ratio while matching the padded column width. For
        // example, a 360dp-wide screen gives 360 − 2×16 = 328dp.
        Image(
            painter = painterResource(R.drawable.tree),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
        // `fillMaxWidth` makes the text box as wide as the column, so `TextAlign.Center` is what
        // centres wrapped lines.
        Text(
            text = stringResource(id = R.string.no_subject_grades_yet),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .testTag(asUiTestTag("emptyListText")),
            color = DnevnikTheme.colors.dkLightText,
            style = DnevnikTheme.typography.regularDkSubHeadline,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
        NoSubjectsInReportingPeriodYetScreen()
    }
}
