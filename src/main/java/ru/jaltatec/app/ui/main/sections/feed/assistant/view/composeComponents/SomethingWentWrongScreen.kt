/*
 * Shows a full-screen error state: a sad icon and a message in the middle, and a retry button
 * pinned to the bottom that calls the caller's callback on each click. The preview renders it
 * inside AppTheme.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.composeComponents.DkGradientButton
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme

/**
 * The window insets padding keeps the bottom-aligned button above the navigation bar. TopStart
 * only matters for children without their own align, and both children set one.
 */
@Composable
fun SomethingWentWrongScreen(onRetryClick: () -> Unit) = Box(
    modifier = Modifier
        .fillMaxSize()
        .windowInsetsPadding(WindowInsets.navigationBars),
    contentAlignment = Alignment.TopStart
) {
    // Centered as a block inside the Box. Its Start alignment is overridden by the icon's own
    // alignment, and the text is centered by filling the width.
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Centered horizontally despite the column's Start alignment, at a fixed 56dp square.
        Image(
            painterResource(R.drawable.ic_reaction_sad),
            "",
            Modifier
                .align(Alignment.CenterHorizontally)
                .size(56.dp)
        )
        // Full width plus centered text keeps each line centered. The padding adds 26dp on every
        // side.
        Text(
            text = stringResource(R.string.oops_something_went_wrong),
            modifier = Modifier
                .fillMaxWidth()
                .padding(26.dp),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center
        )
    }
    // Padding comes before fillMaxWidth, so it is an outer margin and the button is 32dp narrower
    // than the screen. It sits at the bottom, independent of the centered column.
    DkGradientButton(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .align(Alignment.BottomCenter),
        stringResource(R.string.retry),
        DnevnikTheme.colors.dkButtonBlueGradient,
        RoundedCornerShape(16.dp)
    ) { onRetryClick() }
}

@Preview
@Composable
fun Screen() {
    // The empty lambda makes retry do nothing in the preview.
    AppTheme { SomethingWentWrongScreen {} }
}
