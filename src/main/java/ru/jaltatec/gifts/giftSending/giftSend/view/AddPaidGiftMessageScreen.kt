/*
 * Renders the message-writing step of sending a paid gift as a stateless composable. Every value
 * it shows comes in as a parameter: the message text, the loading flag and the anonymity switch.
 * Every user action goes out through pushEvent as a SendGiftScreenEvent, so the caller owns the
 * state and must recompose the screen with updated values. A scrolling column stacks the toolbar,
 * the gift image, the message field, an optional anonymity row and the send button, and the image
 * panel shrinks while the keyboard is open. During loading the send button is removed and a
 * spinner is drawn over the bottom of the outer box.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.HorizontalDivider
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.Gift

/**
 * The text and senderVisibility parameters are controlled values: typing or toggling only pushes
 * an event, and nothing changes on screen until the caller passes the new value back.
 * senderVisibility is used only when anonymousSendingEnabled is true; otherwise the row that shows
 * it is not composed at all.
 */
@Composable
fun AddGiftMessageScreen(
    selectedGift: Gift,
    loadingInProgress: Boolean,
    text: String,
    pushEvent: (SendGiftScreenEvent) -> Unit,
    anonymousSendingEnabled: Boolean,
    senderVisibility: Boolean,
    onBackPressed: () -> Unit,
) {
    // The outer Box exists so the progress indicator can overlay the scrolling column.
    // testTagsAsResourceId exposes every descendant's testTag to UI automation as a resource id.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkDarkGrayConst)
            .semantics { testTagsAsResourceId = true }
    ) {
        // imePadding comes before verticalScroll, so the scrollable area ends above the keyboard
        // and the message field can be scrolled into view while typing.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppMainToolbar(
                stringResource(R.string.gift_sending),
                onBackPressed,
                containerColor = DnevnikTheme.colors.dkTransparent,
                contentColor = DnevnikTheme.colors.dkWhiteConst,
                iconTint = DnevnikTheme.colors.dkWildGray
            )
            HorizontalDivider(DnevnikTheme.colors.dkTransparentWhiteConst10)

            // The gift image area shrinks while the keyboard is shown
            val isImeVisible = remember { mutableStateOf(false) }
            // Reading the IME inset during composition makes the screen recompose when the
            // keyboard opens or closes, and the remembered state is overwritten each time. Any
            // bottom inset above zero, including one partway through the keyboard animation,
            // counts as visible.
            isImeVisible.value = WindowInsets.ime.getBottom(LocalDensity.current) > 0

            // Animates the panel height between 335.dp and 150.dp over 300 ms. If the keyboard
            // toggles mid-animation, the animation continues from the current value toward the new
            // target.
            val animatedHeightState = animateDpAsState(
                targetValue = if (isImeVisible.value) 150.dp else 335.dp,
                animationSpec = tween(durationMillis = 300),
                label = ""
            )
            val animatedHeight = animatedHeightState.value

            // height is applied before padding, so the 20.dp padding lies inside the animated
            // height. The rounded dark background is therefore 40.dp shorter: about 295.dp with
            // the keyboard hidden and 110.dp with it shown.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(animatedHeight)
                    .padding(20.dp)
                    .background(
                        DnevnikTheme.colors.dkTransparentBlack50,
                        RoundedCornerShape(20.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The requested image size is 77% of the animated height: 335 × 0.77 ≈ 258.dp, or
                // 150 × 0.77 = 115.5.dp. In the keyboard case that exceeds the 110.dp left inside
                // the padding, so size is limited by the incoming constraints. aspectRatio keeps
                // the image square before it is clipped to a circle. Glide shows the big
                // placeholders while the image loads and if it fails.
                GlideImage(
                    model = selectedGift.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(animatedHeight * 0.77f)
                        .aspectRatio(1f, true)
                        .clip(CircleShape)
                        .testTag("giftImage".asUiTestTag()),
                    contentScale = ContentScale.Inside,
                    loading = placeholder(R.drawable.gift_loading_placeholder_big),
                    failure = placeholder(R.drawable.gift_failure_placeholder_big)
                )
            }
            // align(Start) overrides the column's centered alignment, so this label lines up with
            // the field's left edge.
            Text(
                text = stringResource(R.string.write_congratulation),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp, bottom = 6.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkText
            )

            // Setting equal min and max in heightIn fixes the field at 130.dp whatever the message
            // length, so longer text scrolls inside the field. Each keystroke pushes
            // MessageChanged with the full new string.
            OutlinedTextField(
                value = text,
                onValueChange = { newText: String ->
                    pushEvent(SendGiftScreenEvent.MessageChanged(newText))
                },
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .heightIn(130.dp, 130.dp)
                    .fillMaxWidth()
                    .testTag("giftMessage".asUiTestTag()),
                shape = RoundedCornerShape(20.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = DnevnikTheme.colors.dkWhiteConst,
                    unfocusedTextColor = DnevnikTheme.colors.dkWhiteConst,
                    focusedBorderColor = DnevnikTheme.colors.dkTransparentWhiteConst10,
                    unfocusedBorderColor = DnevnikTheme.colors.dkTransparentWhiteConst10,
                    cursorColor = DnevnikTheme.colors.dkWhiteConst,
                    focusedContainerColor = DnevnikTheme.colors.dkTransparentBlack50,
                    unfocusedContainerColor = DnevnikTheme.colors.dkTransparentBlack50,
                    focusedLabelColor = DnevnikTheme.colors.dkWhiteConst,
                    unfocusedLabelColor = DnevnikTheme.colors.dkWildGray,
                )
            )

            if (anonymousSendingEnabled) {
                val borderShape = RoundedCornerShape(20.dp)
                // Modifier order matters here. The first padding is the outer margin; the
                // background and border share one shape so the fill and outline match; the last
                // padding spaces the label and switch inside the border.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 20.dp)
                        .fillMaxWidth()
                        .background(
                            DnevnikTheme.colors.dkTransparentBlack50,
                            borderShape
                        )
                        .border(
                            1.dp,
                            DnevnikTheme.colors.dkTransparentWhiteConst10,
                            borderShape
                        )
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(R.string.send_anonymously),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = DnevnikTheme.typography.regularDkSubHeadline
                    )
                    // The weighted spacer takes the leftover row width, pushing the switch to the
                    // end. The label is limited to one line with an ellipsis so it cannot push the
                    // switch out.
                    Spacer(modifier = Modifier.weight(1f))
                    // The switch reflects only senderVisibility. A tap pushes
                    // SenderVisibilityChanged with the requested state, and the thumb moves only
                    // after the caller supplies the updated value.
                    Switch(
                        checked = senderVisibility,
                        onCheckedChange = { newState ->
                            pushEvent(SendGiftScreenEvent.SenderVisibilityChanged(newState))
                        },
                        colors = SwitchDefaults.colors(
                            checkedTrackColor = DnevnikTheme.colors.dkTransparentBlue50,
                            uncheckedBorderColor = DnevnikTheme.colors.dkWildGray,
                            uncheckedTrackColor = DnevnikTheme.colors.dkSystemGray,
                            uncheckedThumbColor = DnevnikTheme.colors.dkWildGray,
                            checkedThumbColor = DnevnikTheme.colors.dkDefaultBlue
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // While loading, the button is removed rather than disabled, so SendGift cannot be
            // pushed again until loadingInProgress becomes false.
            if (!loadingInProgress) {
                val buttonShape = RoundedCornerShape(size = 16.dp)
                val buttonGradient = DnevnikTheme.colors.dkButtonBlueGradient
                // The navigation bar inset keeps the button clear of the system navigation bar, on
                // top of the 20.dp padding.
                Box(
                    modifier = Modifier
                        .padding(20.dp)
                        .windowInsetsPadding(WindowInsets.navigationBars),
                    contentAlignment = Alignment.TopStart,
                ) {
                    DkGradientButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .testTag("sendGiftButton".asUiTestTag()),
                        text = stringResource(R.string.send_gift),
                        enabledGradient = buttonGradient,
                        shape = buttonShape,
                        onClick = {
                            pushEvent(SendGiftScreenEvent.SendGift)
                        }
                    )
                }
            }
        }
        // The spinner is a child of the outer Box, not the column, so it stays at the bottom
        // center of the screen however far the content is scrolled. It is drawn 50.dp in from the
        // edges at 56.dp.
        if (loadingInProgress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(50.dp)
                    .size(56.dp)
                    .testTag("progressIndicator".asUiTestTag()),
                color = DnevnikTheme.colors.dkDefaultBlue
            )
        }
    }
}

/**
 * Previews the non-loading state with the anonymity row shown and the switch off. Both callbacks
 * are no-ops, so typing or toggling in interactive preview does not change what is displayed.
 */
@Preview(showBackground = true)
@Composable
private fun Screen() {
    AppTheme {
        AddGiftMessageScreen(
            selectedGift = Gift(0, "", "str"),
            loadingInProgress = false,
            text = "hai there",
            pushEvent = {},
            anonymousSendingEnabled = true,
            senderVisibility = false,
            onBackPressed = {}
        )
    }
}
