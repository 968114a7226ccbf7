/*
 * Shows a full-screen error state with a close icon in the top-right corner and a centred column
 * holding a gift image, a title, a description and a bottom button. The screen holds no state of
 * its own; the caller passes two callbacks: tapping the icon runs closeAction and tapping the
 * button runs retryAction. Every element carries a test tag for UI automation.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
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
 * Both opt-ins are needed here: the Compose UI one for testTagsAsResourceId, and the Glide one for
 * GlideImage and its placeholder.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun UpgradedGiftSendErrorScreen(
    retryAction: () -> Unit,
    closeAction: () -> Unit,
) {
    // Setting testTagsAsResourceId on the root exposes every descendant's testTag as a resource
    // id, so UI automation outside Compose can find these elements.
    Box(
        Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkDarkGrayConst)
            .semantics { testTagsAsResourceId = true }
    ) {
        // Because statusBarsPadding and the 20dp padding come before size and clickable, the touch
        // target is exactly 32x32dp. It sits 20dp from the right edge and 20dp plus the status bar
        // height from the top, and the padding area does not react to taps.
        Image(
            painter = painterResource(R.drawable.ic_close_filled),
            contentDescription = "",
            modifier = Modifier
                .statusBarsPadding()
                .padding(20.dp)
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = closeAction
                )
                .testTag("closeButton".asUiTestTag()),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two weighted spacers split the leftover height 0.4 to 0.6, which places the
            // content above centre. For example, with 500dp left over there are 200dp above the
            // image and 300dp below the description.
            Spacer(
                modifier = Modifier.weight(0.4f)
            )
            // The placeholder is the same drawable as the model, so the image area does not flash
            // empty while Glide resolves the resource.
            GlideImage(
                model = R.drawable.gift_box_2,
                contentDescription = "",
                modifier = Modifier
                    .size(126.dp)
                    .testTag("giftImage".asUiTestTag()),
                loading = placeholder(R.drawable.gift_box_2),
            )
            // The padding is applied before fillMaxWidth(0.95f), so the fraction is taken of the
            // width left after padding. On a 400dp screen that leaves 368dp, and the text is about
            // 349.6dp wide.
            Text(
                text = stringResource(R.string.exception_occur),
                modifier = Modifier
                    .padding(top = 28.dp, start = 16.dp, end = 16.dp)
                    .fillMaxWidth(0.95f)
                    .align(Alignment.CenterHorizontally)
                    .testTag("giftTitle".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkTitle4,
                textAlign = TextAlign.Center,
            )
            // The side padding here is wider than the title's, so on a 400dp screen the text gets
            // 95% of 336dp, about 319.2dp.
            Text(
                text = stringResource(R.string.exception_occur_description),
                modifier = Modifier
                    .padding(top = 12.dp, start = 32.dp, end = 32.dp)
                    .fillMaxWidth(0.95f)
                    .align(Alignment.CenterHorizontally)
                    .testTag("giftSubtitle".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkText,
                textAlign = TextAlign.Center,
            )
            Spacer(
                modifier = Modifier.weight(0.6f)
            )
            // The navigation-bar inset is added inside the 20dp padding, so the button stays clear
            // of gesture or button bars.
            Box(
                Modifier
                    .padding(20.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars)
            ) {
                // The button's onClick is the only place that calls retryAction.
                DkGradientButton(
                    Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .testTag("closeMainButton".asUiTestTag()),
                    stringResource(ru.jaltatec.gifts.R.string.retry_sending),
                    DnevnikTheme.colors.dkButtonBlueGradient,
                    DnevnikTheme.colors.dkDarkConst,
                    RoundedCornerShape(16.dp),
                    onClick = retryAction
                )
            }
        }
    }
}

/**
 * The preview renders the screen in both light and dark themes inside AppTheme, so the
 * DnevnikTheme colours and typography resolve. The callbacks do nothing.
 */
@Composable
@PreviewLightDark
private fun Screen() {
    AppTheme {
        UpgradedGiftSendErrorScreen(
            retryAction = {},
            closeAction = {}
        )
    }
}
