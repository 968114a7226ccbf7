/*
 * Draws a full-screen error state for gift sending: a close icon in the top-right corner over a
 * centred column holding a gift image, a title, a description and a retry button at the bottom.
 * The screen keeps no state of its own, and its only outputs are the two callbacks its caller
 * passes in. The icon calls closeAction and the bottom button calls retryAction. A private wrapper
 * renders the screen inside AppTheme with no-op callbacks.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R

/**
 * GlideImage from Glide's Compose integration is marked experimental, so callers must opt in to
 * use it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun GiftSendErrorScreen(
    retryAction: () -> Unit,
    closeAction: () -> Unit
) {
    // A Box lets the close icon sit on top of the column and be aligned to the top-end corner,
    // apart from the column's own vertical layout.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkDarkGrayConst_0d7)
            .semantics {
                // Exposes every testTag below as a view resource id, so UiAutomator-based tests
                // can find these nodes.
                testTagsAsResourceId = true
            }
    ) {
        // Modifier order matters here. Status-bar padding and the 20dp margin come before size, so
        // the clickable area and the bounded ripple cover only the 32dp icon, not its margins. The
        // empty contentDescription leaves the icon without a spoken label.
        Image(
            modifier = Modifier
                .statusBarsPadding()
                .padding(20.dp)
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = closeAction
                )
                .testTag("closeButton".asUiTestTag()),
            painter = painterResource(R.drawable.ic_close_filled),
            contentDescription = "",
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one after the subtitle split the leftover height 0.4 to 0.6, so
            // the content sits above centre. For example, with 500dp spare there is 200dp above
            // the image and 300dp below the subtitle.
            Spacer(modifier = Modifier.weight(0.4f))
            // The placeholder is the same drawable as the model, so the slot is not blank while
            // Glide loads it.
            GlideImage(
                model = R.drawable.gift_box_2,
                contentDescription = "",
                modifier = Modifier
                    .size(126.dp)
                    .testTag("giftImage".asUiTestTag()),
                loading = placeholder(R.drawable.gift_box_2)
            )
            // fillMaxWidth(0.95f) comes after the horizontal padding, so it takes 95% of the width
            // left once the 16dp insets are removed.
            Text(
                text = stringResource(id = R.string.exception_occur),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 28.dp)
                    .fillMaxWidth(0.95f)
                    .align(Alignment.CenterHorizontally)
                    .testTag("giftTitle".asUiTestTag()),
                style = DnevnikTheme.typography.boldDkTitle4,
                color = DnevnikTheme.colors.dkWhiteConst_0d7,
                textAlign = TextAlign.Center
            )
            // Its horizontal insets are wider than the title's (32dp against 16dp), so the
            // description wraps in a narrower column.
            Text(
                text = stringResource(id = R.string.exception_occur_description),
                modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp, top = 12.dp)
                    .fillMaxWidth(0.95f)
                    .align(Alignment.CenterHorizontally)
                    .testTag("giftSubtitle".asUiTestTag()),
                style = DnevnikTheme.typography.regularDkText,
                color = DnevnikTheme.colors.dkWhiteConst_0d7,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.weight(0.6f))

            // The 20dp padding is applied outside the navigation-bar inset, so the button stays
            // 20dp clear of the system bar area.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars)
            ) {
                // Despite its test tag, this button calls retryAction, not closeAction.
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .testTag("closeMainButton".asUiTestTag()),
                    text = stringResource(id = R.string.retry_sending),
                    onClick = retryAction,
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp)
                )
            }
        }
    }
}

@Composable
private fun Screen() {
    AppTheme {
        GiftSendErrorScreen(
            closeAction = {},
            retryAction = {}
        )
    }
}
