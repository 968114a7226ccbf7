/*
 * Renders the screen where the user writes a message for a chosen upgraded gift and sends it. The
 * composable holds no screen state of its own. The message text, the loading flag and the switch
 * position all come from the caller. Every user action goes back out through pushEvent as a
 * SendUpgradedGiftScreenEvent, except back navigation, which calls onBackPressed directly. The
 * gift preview animates between two heights depending on whether keyboard insets are present.
 * While loadingInProgress is true, the send button is removed and a progress indicator is drawn
 * over the bottom of the screen.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.ime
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.HorizontalDivider
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.UpgradedGift
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftScreenEvent

/**
 * Because the screen is stateless, text and senderVisibility only change on screen after the
 * caller handles the pushed event and recomposes with new values.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun AddUpgradedGiftMessageScreen(
    selectedGift: UpgradedGift,
    loadingInProgress: Boolean,
    text: String,
    pushEvent: (SendUpgradedGiftScreenEvent) -> Unit,
    anonymousSendingEnabled: Boolean,
    senderVisibility: Boolean,
    onBackPressed: () -> Unit,
    privacyPolicy: String,
    userAgreement: String,
) {
    // The outer Box layers the scrolling content underneath and the optional progress indicator on
    // top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkDarkGrayConst)
            .semantics {
                // This exposes every testTag below as a resource id, so UI automation tools
                // outside Compose can find the nodes by id.
                testTagsAsResourceId = true
            }
    ) {
        // imePadding comes before verticalScroll, so the content is inset by the keyboard height
        // and can still be scrolled to reach the field and the button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The back icon calls onBackPressed rather than sending an event through pushEvent.
            AppMainToolbar(
                title = stringResource(R.string.gift_sending),
                onNavigationIconClick = onBackPressed,
                containerColor = DnevnikTheme.colors.dkTransparent,
                contentColor = DnevnikTheme.colors.dkWhiteConst,
                iconTint = DnevnikTheme.colors.dkWildGray,
            )
            HorizontalDivider(DnevnikTheme.colors.dkTransparentWhiteConst10)
            // The flag is reassigned on every composition from the IME inset. Reading
            // WindowInsets.ime during composition makes the screen recompose when the keyboard
            // opens or closes.
            val keyboardShown = remember { mutableStateOf(false) }
            val ime = WindowInsets.ime
            val density = LocalDensity.current

            // The gift preview shrinks while the keyboard is shown
            keyboardShown.value = ime.getBottom(density) > 0

            // The target height is 150 dp while any bottom IME inset exists and 335 dp otherwise,
            // and the change animates over 300 ms.
            val animatedHeight by animateDpAsState(
                targetValue = if (keyboardShown.value) 150.dp else 335.dp,
                animationSpec = tween(durationMillis = 300),
                label = ""
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(animatedHeight)
                    .padding(20.dp)
                    .background(
                        color = DnevnikTheme.colors.dkTransparentBlack50,
                        shape = RoundedCornerShape(20.dp)
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The image side is 77% of the current animated height: 335 × 0.77 ≈ 258 dp with
                // the keyboard hidden and 150 × 0.77 = 115.5 dp with it shown, so the image scales
                // along with the animation.
                GlideImage(
                    model = selectedGift.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size((animatedHeight.value * 0.77f).dp)
                        .aspectRatio(1f, true)
                        .clip(CircleShape)
                        .testTag("giftImage".asUiTestTag()),
                    contentScale = ContentScale.Inside,
                    loading = placeholder(R.drawable.gift_loading_placeholder_big),
                    failure = placeholder(R.drawable.gift_failure_placeholder_big),
                )
            }
            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp, bottom = 6.dp),
                text = stringResource(R.string.write_congratulation),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkText
            )
            // Setting the same min and max in heightIn fixes the field at 130 dp, so long messages
            // scroll inside the field instead of growing it.
            OutlinedTextField(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .heightIn(min = 130.dp, max = 130.dp)
                    .fillMaxWidth()
                    .testTag("giftMessage".asUiTestTag()),
                value = text,
                onValueChange = remember(pushEvent) { {
                    pushEvent(SendUpgradedGiftScreenEvent.MessageChanged(it))
                } },
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = DnevnikTheme.colors.dkTransparentWhiteConst10,
                    unfocusedBorderColor = DnevnikTheme.colors.dkTransparentWhiteConst10,
                    focusedContainerColor = DnevnikTheme.colors.dkTransparentBlack50,
                    unfocusedContainerColor = DnevnikTheme.colors.dkTransparentBlack50,
                    focusedTextColor = DnevnikTheme.colors.dkWhiteConst,
                    unfocusedTextColor = DnevnikTheme.colors.dkWhiteConst,
                    unfocusedLabelColor = DnevnikTheme.colors.dkWildGray,
                    focusedLabelColor = DnevnikTheme.colors.dkWhiteConst,
                    cursorColor = DnevnikTheme.colors.dkWhiteConst,
                )
            )
            // The anonymous-sending row is composed only when anonymousSendingEnabled is true.
            // When it is false, no SenderVisibilityChanged events can come from this screen.
            if (anonymousSendingEnabled) {
                val rowShape = RoundedCornerShape(12.dp)
                // The first padding is the outer margin, then background and border follow the
                // shared rowShape, and the second padding insets the label and switch from the
                // border.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 20.dp)
                        .fillMaxWidth()
                        .background(
                            DnevnikTheme.colors.dkTransparentBlack50,
                            rowShape
                        )
                        .border(
                            1.dp,
                            DnevnikTheme.colors.dkTransparentWhiteConst10,
                            rowShape
                        )
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.send_anonymously),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = DnevnikTheme.typography.regularDkSubHeadline
                    )
                    // The weighted spacer takes the row's leftover width, so the label stays at
                    // the start and the switch sits at the end.
                    Spacer(Modifier.weight(1f))
                    // The switch shows senderVisibility and pushes the new checked value. It only
                    // moves after the caller passes an updated value back in.
                    Switch(
                        checked = senderVisibility,
                        onCheckedChange = remember(pushEvent) { {
                            pushEvent(SendUpgradedGiftScreenEvent.SenderVisibilityChanged(it))
                        } },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = DnevnikTheme.colors.dkDefaultBlue,
                            checkedTrackColor = DnevnikTheme.colors.dkTransparentBlue50,
                            uncheckedThumbColor = DnevnikTheme.colors.dkWildGray,
                            uncheckedTrackColor = DnevnikTheme.colors.dkSystemGray,
                            uncheckedBorderColor = DnevnikTheme.colors.dkWildGray,
                        ),
                    )
                }
            }
            Spacer(Modifier.weight(1f))

            // The button is not composed at all while loading, so no further SendGift events can
            // be pushed from it until loading ends.
            if (!loadingInProgress) {
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    DkGradientButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .testTag("sendGiftButton".asUiTestTag()),
                        text = if (selectedGift.isFree == true) {
                            stringResource(R.string.send_gift)
                        } else {
                            stringResource(R.string.upgrade_for_a_gift)
                        },
                        enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                        shape = RoundedCornerShape(16.dp),
                        onClick = remember(pushEvent) { {
                            pushEvent(SendUpgradedGiftScreenEvent.SendGift)
                        } },
                    )
                }
            }
            // The terms paragraph is built on every composition, even when it is not shown below.
            // It is a fixed Russian sentence with two clickable spans.
            val termsText = buildAnnotatedString {
                val linkStyles = TextLinkStyles(
                    SpanStyle(
                        color = DnevnikTheme.colors.dkWhiteConst,
                        textDecoration = TextDecoration.Underline
                    )
                )
                append("Нажимая на кнопку \"Оплатить подарок\", вы соглашаетесь с условиями ")
                // Tapping a LinkAnnotation.Url span opens the given address through the platform
                // URI handler. The user-agreement link is styled white and underlined.
                withLink(LinkAnnotation.Url(userAgreement, linkStyles)) {
                    append("лицензионного соглашения")
                }
                append(" и ")
                // The privacy-policy span uses the same link styling and opens privacyPolicy.
                withLink(LinkAnnotation.Url(privacyPolicy, linkStyles)) {
                    append("политики конфиденциальности")
                }
                append(". В связи с тем, что функция \"Подарки\" является тестовой, купленный подарок будет доступен в течение 6 месяцев с даты его приобретения. Обращаем внимание, что срок может быть продлен по усмотрению владельца приложения.")
            }
            // This condition is the exact complement of the label check above. The terms are shown
            // whenever the button reads as an upgrade, that is, when isFree is false or null.
            if (selectedGift.isFree != true) {
                Text(
                    text = termsText,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(horizontal = 30.dp, vertical = 8.dp)
                        .navigationBarsPadding(),
                    color = DnevnikTheme.colors.dkLightText,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.regularDkCaption,
                )
            }
            // This closing spacer is 10 dp plus the navigation-bar inset, so the last content is
            // not covered by the system bar.
            Spacer(
                Modifier
                    .height(10.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars)
            )
        }
        // The indicator is anchored to the bottom-centre of the outer Box with 50 dp padding,
        // roughly where the removed send button was.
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
 * The preview uses a sample gift with no image, so the failure placeholder is shown.
 */
@Preview
@Composable
private fun Screen() = AppTheme {
    // anonymousSendingEnabled is true here, so the preview also renders the anonymous-sending row
    // with its switch off. The empty policy strings give links without targets.
    AddUpgradedGiftMessageScreen(
        selectedGift = UpgradedGift(
            id = 10,
            imageUrl = "",
        ),
        loadingInProgress = false,
        text = "",
        pushEvent = {},
        onBackPressed = {},
        anonymousSendingEnabled = true,
        senderVisibility = false,
        privacyPolicy = "",
        userAgreement = "",
    )
}
