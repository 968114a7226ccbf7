/*
 * Draws a stateless screen that stacks a warning icon, a centered message and one full-width
 * outlined button, top to bottom, on the themed background. The button's click goes straight to
 * the caller's onNavigateToWebClick callback, so the caller decides what happens next. A private
 * wrapper renders the same screen inside AppTheme with a click handler that does nothing.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.R

/**
 * The click callback is the only input, so every recomposition draws the same layout and text.
 */
@Composable
fun EsiaManualAccountLinkEsiaAccountLevelErrorScreen(
    onNavigateToWebClick: () -> Unit,
) {
    // Setting testTagsAsResourceId on the container exposes the testTag values inside it as
    // resource IDs. UI test tools that look up views by resource ID can then find this container
    // and the message text.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkBackground)
            .padding(horizontal = 36.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("errorLinkingContainer".asUiTestTag()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Because verticalArrangement is Top, this fixed 60.dp gap sets where the content starts
        // instead of centering it vertically.
        Spacer(modifier = Modifier.height(60.dp))
        // A null contentDescription makes accessibility services skip the icon, leaving the
        // message text to carry the meaning.
        Image(
            painter = painterResource(R.drawable.ic_warning_maxi),
            contentDescription = null,
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.for_acsess_to_dnevnik_hight_level_account_neded),
            modifier = Modifier.testTag("errorLinkingText".asUiTestTag()),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.regularDkSubHeadline,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // An empty PaddingValues removes the button's default inner padding around its label.
        OutlinedButton(
            onClick = onNavigateToWebClick,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(
                width = 1.dp,
                color = DnevnikTheme.colors.dkDefaultBlue,
            ),
            contentPadding = PaddingValues(),
        ) {
            // The label uses the same blue as the button border.
            Text(stringResource(R.string.leave_request), color = DnevnikTheme.colors.dkDefaultBlue, style = DnevnikTheme.typography.boldDkSubHeadline)
        }
    }
}

/**
 * Wraps the screen in AppTheme and passes an empty lambda, so the button does nothing here.
 */
@Composable
private fun Preview() {
    AppTheme {
        EsiaManualAccountLinkEsiaAccountLevelErrorScreen(onNavigateToWebClick = {})
    }
}
