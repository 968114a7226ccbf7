package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

/**
 * Shown instead of the marks when the group has no reporting periods: a picture and a message in
 * the middle of the screen, with no action.
 */
@Composable
fun NoReportingPeriodsScreen() = Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.meditation),
            "",
            Modifier.size(56.dp)
        )
        Text(
            text = stringResource(R.string.no_reporting_periods_yet),
            modifier = Modifier
                .fillMaxWidth()
                .padding(26.dp),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center
        )
    }
}
