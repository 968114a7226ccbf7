/*
 * Pins a full-width gradient strip holding one gradient button to an edge of a parent Box. A
 * themed sample screen shows the strip at the bottom. The strip's modifier chain sets the
 * background, padding, alignment and test tag before appending the caller's modifier. The button
 * fills the strip's width inside a further 16 dp of padding.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Needs a BoxScope because it places itself with align. It defaults to bottom center and forwards
 * the button's clicks to onClick.
 */
@Composable
fun BoxScope.DkBottomFreeContainer(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.BottomCenter,
    onClick: () -> Unit,
    text: String,
) {
    // The background comes before the padding, so the gradient also covers the 22 dp top margin
    // above the button. The caller's modifier is chained last, so it adds to the fixed settings
    // rather than replacing them.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    brush = DnevnikTheme.colors.dkUnderButtonGradient,
                ).padding(start = 4.dp, top = 22.dp, end = 4.dp, bottom = 4.dp)
                .align(alignment)
                .testTag(asUiTestTag("goToPaymentScreenButton"))
                .then(modifier),
        contentAlignment = Alignment.BottomCenter,
    ) {
        DkGradientButton(
            modifier =
                Modifier.padding(16.dp).fillMaxWidth(),
            text = text,
            enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
            shape = RoundedCornerShape(16.dp),
            onClick = onClick,

        )
    }
}

/**
 * Sample screen: AppTheme wraps the content that reads DnevnikTheme colors, and the full-size Box
 * gives the container its BoxScope.
 */
@Composable
fun Screen() {
    AppTheme {
        Box(
            modifier =
                Modifier
                    .background(DnevnikTheme.colors.dkBackgroundBrush)
                    .fillMaxSize(),
        ) {
            // Uses the default bottom-center alignment with a click that does nothing.
            DkBottomFreeContainer(
                text = "Бесплатная доставка",
                onClick = { },
            )
        }
    }
}
