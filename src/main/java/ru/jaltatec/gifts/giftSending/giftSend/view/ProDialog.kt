/*
 * Shows a full-screen-width modal prompt with a title, two icon-and-text rows, a layered
 * illustration and a subscribe button, all drawn over a dark blue gradient with rounded corners.
 * The caller owns visibility and outcomes through three callbacks. The close icon and the
 * subscribe button each send a fixed event name to logMetric and then call their own callback.
 * Dismissal by back press or an outside tap goes straight to onCloseClick, so no metric is logged
 * on that path. A preview composes the dialog inside AppTheme with no-op callbacks.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.gradientBackground
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R

/**
 * There is no visibility flag, so the caller shows the dialog by composing this function and hides
 * it by leaving it out of composition, usually after onCloseClick or onPayClick fires. logMetric
 * always receives an event name and an empty string as its second argument.
 */
@Composable
fun ProDialog(
    onCloseClick: () -> Unit,
    onPayClick: () -> Unit,
    logMetric: (String, String) -> Unit
) {
    // usePlatformDefaultWidth is false so that the 0.85 width fraction below is measured against
    // the window rather than being capped by the platform's default dialog width.
    Dialog(
        onDismissRequest = onCloseClick,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // CornerRadius takes pixels, not dp, so the 20dp radius is converted with the current
        // density; at a density of 2.0 it becomes 40f.
        val radius = with(LocalDensity.current) { 20.dp.toPx() }
        // The close icon and the content Column are both stacked in this Box. The Column is drawn
        // on top, but it has no click handling, so taps still reach the icon beneath it.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.85f)
                .gradientBackground(
                    colors = listOf(
                        DnevnikTheme.colors.dkDarkBlueGradientStart,
                        DnevnikTheme.colors.dkDarkBlueGradientMiddle,
                        DnevnikTheme.colors.dkDarkBlueGradientEnd
                    ),
                    angle = -45f,
                    cornerRadius = CornerRadius(radius, radius)
                )
                .semantics(mergeDescendants = false) {
                    // This exposes each testTag below as a resource id, so tools outside Compose
                    // tests, such as UiAutomator, can find the close button, texts and subscribe
                    // button.
                    testTagsAsResourceId = true
                }
        ) {

            // The interaction source is remembered so that the ripple's press state survives
            // recomposition.
            val source = remember { MutableInteractionSource() }
            // The click handler logs "ClosePopupGift" before calling onCloseClick, so the event is
            // recorded before the caller can remove the dialog.
            Image(
                painter = painterResource(id = R.drawable.ic_close_subtract),
                contentDescription = "",
                modifier = Modifier
                    .padding(12.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = source,
                        indication = ripple(
                            bounded = false, radius = 24.dp
                        ),
                        onClick = {
                            logMetric(
                                "ClosePopupGift", ""
                            )
                            onCloseClick()
                        }
                    )
                    .testTag(asUiTestTag("closeButton"))
            )

            // The title's 51dp end padding keeps it clear of the close icon, which takes 12 + 24 +
            // 12 = 48dp at the top end.
            Column(
                modifier = Modifier
                    .padding(vertical = 20.dp)

            ) {
                Text(
                    text = stringResource(id = R.string.pro_dialog_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 4.dp, end = 51.dp)
                        .testTag(asUiTestTag("titleText")),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle3
                )
                // This row and the next share one layout: a 20dp icon at 60% alpha, top-aligned
                // with text that is indented 8dp and fills the remaining width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 24.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_two_ballon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .alpha(0.6f),
                        tint = DnevnikTheme.colors.dkWhiteConst
                    )
                    Text(
                        text = stringResource(id = R.string.сongratulate_your_classmate),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp)
                            .testTag(asUiTestTag("messageText1")),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.regularDkSubtitle
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_gift),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .alpha(0.6f),
                        tint = DnevnikTheme.colors.dkWhiteConst
                    )
                    Text(
                        text = stringResource(id = R.string.pick_you_gift_label),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp)
                            .testTag(asUiTestTag("messageText2")),
                        style = DnevnikTheme.typography.regularDkSubtitle,
                        color = DnevnikTheme.colors.dkWhiteConst
                    )
                }
                // The three images overlap inside this Box, and later ones draw on top. The
                // confetti spans the full width, while the 126dp kitten is centred with a 1dp top
                // offset.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 29.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.konfetti),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth()
                    )
                    Image(
                        painter = painterResource(id = R.drawable.kitten),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .size(126.dp)
                    )
                    // With TopCenter alignment, the padding is part of the measured size, so the
                    // padded box is 176 by 128dp and is centred as a whole. Its visible 71dp image
                    // therefore starts 17dp right of centre and 57dp down, overlapping the
                    // kitten's lower right.
                    Image(
                        painter = painterResource(id = R.drawable.gift_box),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 105.dp, top = 57.dp)
                            .size(71.dp)
                    )
                }
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, top = 20.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // heightIn sets only a 50dp minimum height, so the button can grow with larger
                    // text. The click logs "PaywallGift" before calling onPayClick.
                    DkGradientButton(
                        modifier = Modifier
                            .heightIn(50.dp)
                            .testTag(asUiTestTag("subscribeButton")),
                        text = stringResource(id = R.string.subscribe),
                        onClick = {
                            logMetric("PaywallGift", "")
                            onPayClick()
                        },
                        enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    )
                }
            }
        }
    }
}


/**
 * Renders the dialog in the IDE preview with callbacks that do nothing.
 */
@Preview
@Composable
private fun Preview() {
    AppTheme {

        ProDialog(
            onCloseClick = {},
            logMetric = { _: String, _: String -> },
            onPayClick = {  },
        )

    }
}
