/*
 * Renders an empty-state screen: an image above a message that no reporting periods exist yet,
 * kept clear of the navigation bar. The screen takes no parameters and keeps no state, and a
 * private preview shows it inside AppTheme.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.core_ui.R
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun NoReportingPeriodsScreen(){

        // The Box fills the screen, and the navigation-bar inset padding keeps its content above
        // that bar. The column overrides the TopStart default with its own Center alignment.
        Box(modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars),
        contentAlignment = Alignment.TopStart){
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The image centers itself horizontally, overriding the column's Start alignment.
                Image(
                    painterResource(R.drawable.tree),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterHorizontally))
                // The text spans the column's full width, minus 26dp of padding on every side, so
                // centered alignment centers each wrapped line.
                Text(text = stringResource(R.string.no_reporting_periods_yet),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(26.dp),
                    color = DnevnikTheme.colors.dkTextColor,
                    textAlign = TextAlign.Center)
            }
        }

}


@Preview()
@Composable
private fun NoReportingPeriodsScreenPreview() {
    AppTheme {
        NoReportingPeriodsScreen()
    }
}
