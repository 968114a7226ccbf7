/*
 * Shows a modal dialog that asks for an email address, checks it against a regular expression
 * supplied by the caller, and passes the accepted text back through a callback. MailInputDialog
 * keeps the typed text and two error flags in remembered state inside the dialog content. Typing
 * clears both flags. The continue button sets them in order: emptiness first, then the regex check
 * through checkEmailValid. Only when both checks pass does it call onSubmitClick and then log a
 * "ContinueGift" action. A preview renders the dialog with an Analytics object whose methods do
 * nothing.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R

/**
 * The whole input must match pattern, not just part of it. onCloseClick serves both the close icon
 * and the dialog's own dismiss requests (back press, tap outside), but only the icon path logs an
 * analytics action first.
 */
@Composable
fun MailInputDialog(
    pattern: String = "",
    onCloseClick: () -> Unit,
    onSubmitClick: (String) -> Unit,
    analytics: Analytics,
) {
    // usePlatformDefaultWidth = false lets the fixed 300.dp width of the inner Box apply instead
    // of the platform's default dialog width.
    Dialog(
        onDismissRequest = onCloseClick,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // This state is remembered inside the Dialog content, so it lives only while the dialog
        // stays in composition; after the caller removes and shows the dialog again, the field
        // starts empty with no errors.
        var text by remember { mutableStateOf("") }
        // At most one of the two flags is true at a time. Reaching an empty field requires an
        // edit, which clears both, so when the empty check fires the invalid flag is already
        // false. Trace: "abc" fails the regex, giving isNotValidError = true; deleting the text
        // clears both; pressing continue then sets only isEmptyError.
        var isEmptyError by remember { mutableStateOf(false) }
        var isNotValidError by remember { mutableStateOf(false) }

        Box(
            modifier = Modifier
                .width(300.dp)
                .background(
                    color = DnevnikTheme.colors.dkDarkGrayConst,
                    shape = RoundedCornerShape(16.dp)
                )
                .semantics {
                    // testTagsAsResourceId exposes the testTag values set below as resource ids,
                    // so UI automation tools outside Compose tests can find the close button,
                    // texts, field and button.
                    testTagsAsResourceId = true
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The close icon is aligned to the Box's top end and drawn over the Column, which
            // shares the same top-start area.
            Image(
                painter = painterResource(id = R.drawable.ic_close_subtract),
                contentDescription = "",
                modifier = Modifier
                    .padding(12.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            radius = 24.dp
                        ),
                    ) {
                        // The action is logged before onCloseClick runs, so the event is recorded
                        // even if the callback removes the dialog.
                        analytics.logAction(
                            "GiftPopupEmail",
                            "ClosePopupEmail",
                            "",
                        )

                        onCloseClick()
                    }
                    .testTag("closeButton".asUiTestTag()),
            )

            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 25.dp end padding keeps the title clear of the 24.dp close icon that sits
                // over the same corner.
                Text(
                    text = stringResource(id = R.string.mail_dialog_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 25.dp)
                        .testTag("titleText".asUiTestTag()),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle3
                )

                Text(
                    text = stringResource(id = R.string.mail_dialog_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .testTag("subTitleText".asUiTestTag()),
                    color = DnevnikTheme.colors.dkLightText,
                    style = DnevnikTheme.typography.regularDkSubHeadline
                )

                // Any edit resets both error flags, so an error message disappears as soon as the
                // text changes. singleLine = false, together with heightIn max 130.dp, lets long
                // input wrap and grow up to that height.
                OutlinedTextField(
                    value = text,
                    onValueChange = {
                        isEmptyError = false
                        isNotValidError = false
                        text = it
                    },
                    modifier = Modifier
                        .padding(top = 28.dp)
                        .heightIn(min = 48.dp, max = 130.dp)
                        .fillMaxWidth()
                        .testTag("giftMessage".asUiTestTag()),
                    supportingText = {
                        if (isEmptyError) {
                            // Because of the flag rule above, supportingText shows at most one of
                            // these two messages, and isError turns the field red while either one
                            // is shown.
                            Text(
                                text = stringResource(id = R.string.required_fiewd),
                                color = DnevnikTheme.colors.dkScarlet,
                                style = DnevnikTheme.typography.regularDkCaption
                            )
                        }
                        if (isNotValidError) {
                            Text(
                                text = stringResource(id = R.string.not_valid_email),
                                color = DnevnikTheme.colors.dkScarlet,
                                style = DnevnikTheme.typography.regularDkCaption
                            )
                        }
                    },
                    isError = isEmptyError || isNotValidError,
                    placeholder = {
                        Text(text = "example@mail.ru")
                    },
                    textStyle = DnevnikTheme.typography.regularDkSubtitle,
                    singleLine = false,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = DnevnikTheme.colors.dkWhiteConst,
                        unfocusedTextColor = DnevnikTheme.colors.dkWhiteConst,
                        errorTextColor = DnevnikTheme.colors.dkWhiteConst,
                        focusedContainerColor = DnevnikTheme.colors.dkTransparentBlack50,
                        unfocusedContainerColor = DnevnikTheme.colors.dkTransparentBlack50,
                        errorContainerColor = DnevnikTheme.colors.dkTransparentBlack50,
                        cursorColor = DnevnikTheme.colors.dkWhiteConst,
                        errorCursorColor = DnevnikTheme.colors.dkWhiteConst,
                        focusedBorderColor = DnevnikTheme.colors.dkDefaultBlue,
                        unfocusedBorderColor = DnevnikTheme.colors.dkTransparent,
                        focusedLabelColor = DnevnikTheme.colors.dkLightText,
                        unfocusedLabelColor = DnevnikTheme.colors.dkLightText,
                        errorLabelColor = DnevnikTheme.colors.dkScarlet,
                    )
                )

                Box(
                    modifier = Modifier
                        .padding(
                            top = 16.dp
                        )
                        .fillMaxWidth()
                        .imePadding(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    DkGradientButton(
                        modifier = Modifier
                            .heightIn(min = 50.dp)
                            .testTag("subscribeButton".asUiTestTag()),
                        text = stringResource(R.string._continue),
                        enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                        shape = RoundedCornerShape(12.dp),
                        onClick = {
                            isEmptyError = text.isEmpty()
                            if (!isEmptyError) {
                                isNotValidError = !checkEmailValid(text, pattern)
                                if (!isNotValidError) {
                                    // The raw text is handed over unchanged. Logging runs after
                                    // the callback, so an exception thrown inside onSubmitClick
                                    // would skip the "ContinueGift" action.
                                    onSubmitClick(text)

                                    analytics.logAction(
                                        "GiftPopupEmail",
                                        "ContinueGift",
                                        "",
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * A new Regex is compiled from the caller's pattern on every press. matches requires the entire
 * string to match, so the pattern needs no anchors. A pattern that is not valid regex syntax
 * throws when the button is pressed, not when the dialog is shown.
 */
private fun checkEmailValid(email: String, pattern: String): Boolean {
    val regex = Regex(pattern)
    return regex.matches(email)
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
        // The preview omits pattern, so the default parameter value is used, and it shows the
        // field in its initial state with no errors.
        MailInputDialog(
            onCloseClick = {},
            onSubmitClick = {},
            analytics = object : Analytics {
                // Every override returns Unit, so interacting with the preview records nothing.
                override fun logAction(
                    screenName: String,
                    controlName: String,
                    content: String?
                ) = Unit

                override fun logAction(screen: MetricsScreen, controlName: String, content: String?) = Unit

                override fun logScreen(screen: MetricsScreen, content: String?) = Unit

                override fun logEvent(screen: MetricsScreen?, eventName: String, content: String?) = Unit

                override fun logPurchase(bundle: Bundle) = Unit

                override fun logUserProperties(bundle: Bundle) = Unit
            }
        )
    }
}
