/*
 * Shows a full-screen success view for a sent upgraded gift. It layers a confetti image across the
 * top, a close cross in the top-right corner, and a centered column with the gift picture, title,
 * subtitle and two buttons. Each of the three tappable controls first reports its own control name
 * through logMetric, with empty content, and then calls the matching callback, so the metric is
 * always logged before navigation. All data arrives as parameters, and the only remembered state
 * is the cross's interaction source.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R

/**
 * The opt-in is required because GlideImage, placeholder and CrossFade belong to Glide's
 * experimental Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun UpgradedGiftSendSuccessScreen(
    giftUrl: String,
    title: String,
    subtitle: String,
    sendOneMoreAction: () -> Unit,
    closeAction: () -> Unit,
    paddingValues: PaddingValues,
    logMetric: (controlName: String, content: String) -> Unit
) {
    // Box draws its children in declaration order, each on top of the previous one, so the
    // confetti forms the bottom layer and the column the top layer.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkDarkGrayConst)
            .semantics(mergeDescendants = false) {
                // This exposes every testTag in this subtree as a resource id for UI automation
                // tools, and mergeDescendants = false keeps each child's tag separately
                // addressable.
                testTagsAsResourceId = true
            }
    ) {


        // The confetti spans the full width and the top 45% of the screen height.
        Image(
            painter = painterResource(id = R.drawable.konfetti_large),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = 0.45f)
        )


        // The ripple is unbounded, so it is not clipped to the 32dp icon, and its 36dp radius lets
        // the press effect spread slightly past the icon's edges.
        val indication = ripple(
            bounded = false,
            radius = 36.dp,
            color = DnevnikTheme.colors.dkTransparentWhiteConst20
        )
        // Modifier order matters here: statusBarsPadding pushes the icon below the status bar,
        // then 20dp of padding insets it from the corner before it is sized to 32dp and pinned to
        // TopEnd. The remembered interaction source keeps the same instance across recompositions.
        Image(
            painter = painterResource(id = R.drawable.ic_close_filled),
            contentDescription = "",
            modifier = Modifier
                .statusBarsPadding()
                .padding(20.dp)
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        logMetric.invoke("CrossGiftSuccess", "")
                        closeAction.invoke()
                    },
                    indication = indication
                )
                .testTag("closeButton"
                    .asUiTestTag())
        )

        // The two weighted spacers split the leftover height 0.7 to 0.3. For example, with 100dp
        // spare, 70dp goes above the gift image and 30dp goes between the subtitle and the
        // buttons, which shifts the content below center.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Weights are resolved after the fixed-size children are measured, so this spacer
            // absorbs only the remaining height.
            Spacer(modifier = Modifier.weight(0.7f))


            // This loads giftUrl into a 260dp square. It shows the loading drawable while
            // fetching, switches to the failure drawable if the load fails, and cross-fades when
            // the image arrives.
            GlideImage(
                modifier = Modifier
                    .size(260.dp)
                    .testTag("giftImage".asUiTestTag()),
                model = giftUrl,
                contentDescription = "",
                loading = placeholder(R.drawable.gift_loading_placeholder_big),
                failure = placeholder(R.drawable.gift_failure_placeholder_big),
                transition = CrossFade
            )


            // Padding is applied before the width fraction. The text therefore takes 95% of the
            // width left after removing 32dp of horizontal padding, and is centered within it.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 12.dp)
                    .fillMaxWidth(fraction = 0.95f)
                    .align(Alignment.CenterHorizontally)
                    .testTag("giftTitle".asUiTestTag()),
                text = title,
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkTitle2
            )

            // The subtitle uses the same layout rules as the title, only with the headline style.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 12.dp)
                    .fillMaxWidth(fraction = 0.95f)
                    .align(Alignment.CenterHorizontally)
                    .testTag("giftSubtitle".asUiTestTag()),
                text = subtitle,
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkHeadline
            )

            // This spacer takes the smaller 0.3 share of the spare height.
            Spacer(modifier = Modifier.weight(0.3f))

            // Send one more gift button
            OutlinedButton(
                onClick = {
                    logMetric.invoke("SendOneMoreGift", "")
                    sendOneMoreAction.invoke()
                },
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .testTag("sendOneMoreButton".asUiTestTag()),
                shape = RoundedCornerShape(16.dp),
                border = BorderStroke(1.dp, DnevnikTheme.colors.dkDefaultBlue)
            ) {
                // The label is limited to one ellipsized line, so a long translation cannot
                // outgrow the fixed 50dp button height.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    text = stringResource(R.string.send_another_gift),
                    color = DnevnikTheme.colors.dkDefaultBlue,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }


            // The navigation bar insets are added inside the 20dp bottom padding, which keeps the
            // button above the system navigation bar.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 20.dp)
                    .windowInsetsPadding(insets = WindowInsets.navigationBars)
            ) {
                // This button runs the same closeAction as the top cross but logs a different
                // control name, so the metrics show which close control was used.
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .testTag("closeMainButton".asUiTestTag()),
                    text = stringResource(R.string.close),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = {
                        logMetric.invoke("CloseGiftSuccess", "")
                        closeAction.invoke()
                    }
                )
            }
        }
    }
}

@Composable
@Preview
private fun Screen() {
    // The preview renders only the theme wrapper with empty content and does not call the screen.
    AppTheme {}
}
