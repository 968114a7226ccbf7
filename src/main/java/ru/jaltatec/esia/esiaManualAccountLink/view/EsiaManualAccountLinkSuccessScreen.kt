/*
 * Shows the confirmation screen after a manual account link: a success icon, a centered message
 * and one gradient button that passes the tap to the caller's mainClick callback. The screen keeps
 * no state and draws its colors and text styles from DnevnikTheme.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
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

@Composable
fun EsiaManualAccountLinkSuccessScreen(mainClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkBackground)
            .padding(16.dp)
            .semantics(mergeDescendants = false) {
                // Exposes the test tags as resource ids so UI automation outside Compose can find
                // the container and button. With mergeDescendants set to false, each child stays a
                // separate node.
                testTagsAsResourceId = true
            }
            .testTag("successLinkingContainer".asUiTestTag()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed gaps of 48, 24 and 32 dp place the icon, text and button near the top.
        Spacer(modifier = Modifier.height(48.dp))
        // A null contentDescription marks the icon as decorative for screen readers. Crop fills
        // the 100 dp square and trims edges if the drawable's proportions differ.
        Image(
            modifier = Modifier.size(100.dp),
            painter = painterResource(id = R.drawable.ic_success),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // These 46 dp add to the column's 16 dp, so the message wraps 62 dp from each screen edge.
        Text(
            modifier = Modifier
                .padding(horizontal = 46.dp),
            text = stringResource(R.string.great_you_can_enter_by_esia),
            style = DnevnikTheme.typography.regularDkSubHeadline,
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The padding comes before fillMaxWidth, so with the column's 16 dp the button sits 32 dp
        // in from each side.
        DkGradientButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .testTag("successLinkingButton".asUiTestTag()),
            text = stringResource(R.string.go_to_dnevnik),
            enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
            onClick = mainClick,
            shape = RoundedCornerShape(12.dp)
        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun Preview() {
    AppTheme {
        // An empty lambda, so tapping the button in the preview does nothing.
        EsiaManualAccountLinkSuccessScreen { }
    }
}
