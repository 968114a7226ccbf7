/*
 * Renders an empty-state placeholder for the grades section: an image above a centered caption,
 * both taken from resource ids held by an EmptyGradesListItem. The caller's modifier decides size
 * and placement, while the column adds 16dp padding and centers its children. A preview shows the
 * MostAverageMarks case.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.sections.grades.data.EmptyGradesListItem

@Composable
fun GradesEmptyList(data: EmptyGradesListItem, modifier: Modifier) {
    // Padding comes after the caller's modifier, so it sits inside whatever size the caller set;
    // Arrangement.Center only shows when the column gets more height than its content.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With fillMaxWidth and ContentScale.Fit, the image scales to the column's inner width and
        // keeps its aspect ratio.
        Image(
            painter = painterResource(id = data.imageResource),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )

        // The text fills the width so that TextAlign.Center centers every wrapped line, and its
        // 8dp top padding separates it from the image.
        Text(
            text = stringResource(id = data.textResource),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = DnevnikTheme.colors.dkLightText,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.regularDkSubHeadline,
        )
    }
}

@Preview
@Composable
private fun PreviewGradesEmptyList() {
    // The component reads DnevnikTheme colors and typography, so the preview renders it inside
    // AppTheme.
    AppTheme() {
        GradesEmptyList(
            data = EmptyGradesListItem.MostAverageMarks,
            modifier = Modifier,
        )
    }
}
