/*
 * Draws a full-screen error state: a sad-face icon and a centered "something went wrong" message
 * sit in the middle of a themed background, while a gradient retry button is pinned to the bottom
 * edge. The screen holds no state of its own and only forwards a retry tap to the caller's
 * callback.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.R
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun SomethingWentWrongScreen(
    onRetryClick: () -> Unit
) {
    // Navigation bar insets pad the whole box, so the bottom-aligned button sits above the system
    // bar rather than under it. Both children set their own alignment, so TopStart does not decide
    // where they go.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkBackground)
            .windowInsetsPadding(WindowInsets.navigationBars),
        contentAlignment = Alignment.TopStart
    ) {
        // Box layers its children instead of stacking them, so this column and the button are
        // positioned independently of each other.
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_reaction_sad),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(56.dp)
            )
            // fillMaxWidth with TextAlign.Center centers the message lines even though the column
            // aligns children to the start, and the 26dp padding applies on every side.
            Text(
                text = stringResource(R.string.oops_something_went_wrong),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(26.dp),
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Center
            )
        }

        val shape = RoundedCornerShape(16.dp)

        // Padding comes before fillMaxWidth, so the button keeps a 16dp margin on each side inside
        // the full width.
        DkGradientButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            text = stringResource(R.string.retry),
            enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
            shape = shape,
            onClick = onRetryClick
        )
    }
}

@PreviewLightDark
@Composable
private fun SomethingWentWrongScreenPreview() {
    // Renders once in light mode and once in dark mode, with a retry callback that does nothing.
    AppTheme {
        SomethingWentWrongScreen(
            onRetryClick = {}
        )
    }
}
