/*
 * Draws the full-screen confirmation shown after a gift is sent. It has a dark backdrop with
 * confetti over the top part, a close icon in the top-end corner, and a centred column holding the
 * gift image, the title, the subtitle and two buttons. The caller supplies the image URL and both
 * texts, while the two button labels come from string resources. Each of the three tap targets
 * first passes a fixed metric name and an empty string to logMetric, then calls its callback, so
 * the metric is always reported before any navigation the callback starts.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R

/**
 * The close icon and the bottom close button both end in closeAction, but they log different names
 * ("CrossGiftSuccess" and "CloseGiftSuccess"), so metrics can tell which one was used.
 */
@Composable
fun GiftSendSuccessScreen(
    giftUrl: String,
    title: String,
    subtitle: String,
    sendOneMoreAction: () -> Unit,
    closeAction: () -> Unit,
    paddingValues: PaddingValues,
    logMetric: (String, String) -> Unit
) {
    // Box paints its children in declaration order, so the confetti sits underneath and the column
    // is drawn over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = DnevnikTheme.colors.dkDarkGrayConst)
            .semantics {
                // Set on the root so every testTag below is exposed as a resource id to UI
                // automation tools outside Compose.
                testTagsAsResourceId = true
            }
    ) {
        // The empty contentDescription keeps the confetti out of accessibility. With Box's default
        // top-start alignment it covers the full width and the top 45% of the height.
        Image(
            painter = painterResource(R.drawable.konfetti_large),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = 0.45f)
        )
        // remember keeps the same interaction source across recompositions, so ripple state is not
        // lost while the icon is pressed.
        val source = remember { MutableInteractionSource() }
        // Modifier order matters here. Status-bar padding and the 20dp margin come before size, so
        // the icon sits below the status bar, and because clickable follows size, the touch area
        // is the 32dp box. The unbounded 36dp ripple spreads slightly past it.
        Image(
            painter = painterResource(R.drawable.ic_close_filled),
            contentDescription = "",
            modifier = Modifier
                .statusBarsPadding()
                .padding(20.dp)
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    interactionSource = source,
                    indication = ripple(
                        bounded = false,
                        radius = 36.dp,
                        color = DnevnikTheme.colors.dkTransparentWhiteConst20
                    )
                ) {
                    // The metric goes out before closeAction, so it still fires if closing removes
                    // this screen.
                    logMetric("CrossGiftSuccess", "")
                    closeAction()
                }
                .testTag("closeButton".asUiTestTag())
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 0.7 and 0.3 weights share the height left after the fixed-size children. With
            // 100dp left over, 70dp goes above the image and 30dp between the subtitle and the
            // buttons.
            Spacer(modifier = Modifier.weight(0.7f))
            // Shows the loading placeholder while giftUrl is fetched and the failure placeholder
            // if the load fails. CrossFade blends the placeholder into the loaded image.
            GlideImage(
                model = giftUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(260.dp)
                    .testTag("giftImage".asUiTestTag()),
                loading = placeholder(R.drawable.gift_loading_placeholder_big),
                failure = placeholder(R.drawable.gift_failure_placeholder_big),
                transition = CrossFade
            )
            // The 16dp padding is applied before the width fraction, so the text takes 95% of what
            // remains. On a 360dp screen that is 0.95 × 328 ≈ 311.6dp. There is no line limit, so
            // a long title wraps and takes space from the weighted spacers.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    .fillMaxWidth(fraction = 0.95f)
                    .align(Alignment.CenterHorizontally)
                    .testTag("giftTitle".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkTitle2
            )

            // Same sizing as the title but in the headline style. A long subtitle also wraps
            // without limit, which shrinks the spacers.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    .fillMaxWidth(fraction = 0.95f)
                    .align(alignment = Alignment.CenterHorizontally)
                    .testTag("giftSubtitle".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkHeadline
            )
            Spacer(modifier = Modifier.weight(0.3f))

            // This is the secondary action. It logs "SendOneMoreGift" and then calls
            // sendOneMoreAction.
            OutlinedButton(
                onClick = {
                    logMetric("SendOneMoreGift", "")
                    sendOneMoreAction() },
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .testTag("sendOneMoreButton".asUiTestTag()),
                shape = RoundedCornerShape(16.dp),
                border = BorderStroke(width = 1.dp, color = DnevnikTheme.colors.dkDefaultBlue)
            ) {
                // maxLines = 1 with Ellipsis cuts a long translation instead of growing the button,
                // and lookups by the "sendOneMoreText" tag must match that exact string.
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth()
                        .testTag("sendOneMoreText".asUiTestTag()),
                    text = stringResource(R.string.send_one_more_gift),
                    color = DnevnikTheme.colors.dkDefaultBlue,
                    style = DnevnikTheme.typography.boldDkHeadline.copy(),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The wrapping Box adds the navigation-bar inset on top of the 20dp bottom padding,
            // which keeps the main button clear of the system navigation area.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp)
                    .windowInsetsPadding(insets = WindowInsets.navigationBars)
            ) {
                // This is the primary button, drawn with the blue gradient, and it ends the flow
                // through closeAction.
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .testTag("closeMainButton".asUiTestTag()),
                    text = stringResource(R.string.close),
                    shape = RoundedCornerShape(16.dp),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    onClick = {
                        logMetric("CloseGiftSuccess", "")
                        closeAction()
                    }
                )
            }
        }
    }
}

/**
 * Renders the screen in both light and dark modes. AppTheme provides the DnevnikTheme colours and
 * typography the screen reads, and the callbacks do nothing.
 */
@Composable
@PreviewLightDark
private fun Screen() {
    AppTheme {
        GiftSendSuccessScreen(
            giftUrl = "",
            title = "Подарок отправлен!",
            subtitle = "",
            sendOneMoreAction = {},
            closeAction = {},
            paddingValues = PaddingValues(),
            logMetric = { _, _ -> }
        )
    }
}
