/*
 * Draws a full-width strip, aligned to the bottom of the enclosing Box by default and filled with
 * the theme's under-button gradient. It holds one rounded blue-gradient button that shows text and
 * passes clicks to onClick.
 */
package ru.jaltatec.app.ui.main.composeComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.core.asUiTestTag
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

/**
 * Because this is a BoxScope extension, it can only be called inside a Box, whose scope provides
 * align.
 */
@Composable
fun BoxScope.DkBottomFreeContainer(
    modifier: Modifier = Modifier,
    align: Alignment = Alignment.BottomCenter,
    onClick: () -> Unit,
    text: String,
) {
    // The outer padding is 4dp at the sides and bottom and 22dp on top. Adding the button's own
    // 16dp gives 20dp at the sides and bottom and 38dp on top. The caller's modifier is chained
    // last.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(DnevnikTheme.colors.dkUnderButtonGradient)
            .padding(4.dp, 22.dp, 4.dp, 4.dp)
            .align(align)
            .testTag("goToPaymentScreenButton".asUiTestTag())
            .then(modifier),
        contentAlignment = Alignment.BottomCenter
    ) {
        DkGradientButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = onClick,
            text = text,
            brush = DnevnikTheme.colors.dkButtonBlueGradient,
            shape = RoundedCornerShape(16.dp)
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun Screen() {
    // Renders only the app theme with empty content.
    AppTheme {}
}
