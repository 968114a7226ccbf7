/*
 * Renders a stateless error screen: a warning icon, a bold title and an explanatory text stacked
 * in a centered column, followed by two full-width buttons. The screen holds no state of its own.
 * Its only outputs are two callbacks, one fired by the gradient button and one by the outlined
 * button, so the caller decides where each leads. Test tags on the container, the explanatory text
 * and the gradient button are exposed as resource ids so UI tests can find these nodes.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.R

/**
 * Both callbacks go straight to the buttons' onClick and are called on every tap, with no
 * debouncing or guard against repeated taps.
 */
@Composable
fun EsiaManualAccountLinkDifferentAccountNamesErrorScreen(
    onNavigateToLoginClick: () -> Unit,
    onNavigateToWebClick: () -> Unit,
) {
    // Padding comes after background, so the background fills the whole screen while the content
    // is inset by 32 dp. testTagsAsResourceId is set on this root's semantics because it applies
    // to the tags of the whole subtree, not only this node.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkBackground)
            .padding(horizontal = 32.dp)
            .semantics(mergeDescendants = false) {
                // На уровне родительской компоненты включаем testTagsAsResourceId
                testTagsAsResourceId = true
            }.testTag("errorLinkingContainer".asUiTestTag())
    ) {
        // Fixed spacers set the vertical rhythm: 36 dp above the icon, 24 dp below it, then 16 dp
        // between the texts and before the buttons.
        Spacer(modifier = Modifier.height(36.dp))
        // Decorative icon: with a null contentDescription, accessibility services skip it, and
        // Crop scales it to fill the 62 dp square.
        Image(
            modifier = Modifier.size(62.dp),
            painter = painterResource(R.drawable.ic_warning_maxi),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.name_and_last_name_dnevnik_and_esia_not_equels),
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.boldDkSubtitle,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Tagged so tests can locate and read the explanatory message.
        Text(
            text = stringResource(R.string.please_use_only_your_account),
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.regularDkSubHeadline,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("errorLinkingText".asUiTestTag())
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The 16 dp vertical padding adds to the spacer above and also separates this button from
        // the outlined one, which has only horizontal padding. Its 6 dp inset plus the column's 32
        // dp puts both buttons 38 dp from each screen edge.
        DkGradientButton(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 16.dp)
                .fillMaxWidth()
                .testTag("errorLinkingButton".asUiTestTag()),
            text = stringResource(R.string.return_to_login),
            enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
            shape = RoundedCornerShape(12.dp),
            onClick = onNavigateToLoginClick,
        )
        // contentPadding is emptied, so the button's size comes from the text with its 2 dp
        // padding and the button's default minimum size. The border and the label share
        // dkDefaultBlue.
        OutlinedButton(
            onClick = onNavigateToWebClick,
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            border = BorderStroke(1.dp, DnevnikTheme.colors.dkDefaultBlue),
            shape = RoundedCornerShape(12.dp),
            contentPadding = PaddingValues(),
            content = {
                Text(
                    text = stringResource(R.string.leave_request),
                    style = DnevnikTheme.typography.boldDkSubHeadline,
                    color = DnevnikTheme.colors.dkDefaultBlue,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    AppTheme {
        // No-op callbacks leave the buttons inert in the preview.
        EsiaManualAccountLinkDifferentAccountNamesErrorScreen(
            onNavigateToLoginClick = {},
            onNavigateToWebClick = {},
        )
    }
}
