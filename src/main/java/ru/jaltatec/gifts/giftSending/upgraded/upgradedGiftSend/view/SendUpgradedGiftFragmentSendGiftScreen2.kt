/*
 * Renders the upgraded gift sending screen by switching on the current screen state, with an
 * optional mail input dialog drawn in the same Box. Loading and Success both show the message
 * screen and differ only in its loading flag; Upgrade shows the upgrade flow and turns its
 * outcomes into pushed events; GiftSent shows the success screen and logs it; Error offers refresh
 * and close. User actions leave through pushEvent and the callbacks the fragment passes in. Dialog
 * visibility and the mail pattern are mutable state owned by the caller and only read or hidden
 * here.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose.AddUpgradedGiftMessageScreen
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose.GiftUpgradeScreen
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose.MailInputDialog
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose.UpgradedGiftSendErrorScreen
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose.UpgradedGiftSendSuccessScreen

@Composable
internal fun SendUpgradedGiftFragmentSendGiftScreen(
    paddingValues: PaddingValues,
    screenState: State<SendUpgradedGiftScreenState>,
    logMetric: (String, String) -> Unit,
    mailInputDialogVisibility: MutableState<Boolean>,
    pushEvent: (SendUpgradedGiftScreenEvent) -> Unit,
    onClosePressed: () -> Unit,
    onBackPressed: () -> Unit,
    fragment: SendUpgradedGiftFragment,
    mailPattern: MutableState<String>,
    privacyPolicyUrl: String,
    userAgreementUrl: String,
    onSendOneMorePressed: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics { SendGiftScreenSemantics(this) },
        contentAlignment = Alignment.TopStart,
    ) {
        // Content comes from the same state value the when checks. Loading and Success need a
        // selectedGift: if content or its selectedGift is null, the !! throws a
        // NullPointerException.
        val content = screenState.value.content

        when (val currentState = screenState.value) {
            is SendUpgradedGiftScreenState.Loading -> {
                // Flags that are missing or null become false through the == true checks, and a
                // null message becomes an empty string.
                AddUpgradedGiftMessageScreen(
                    selectedGift = content?.selectedGift!!,
                    loadingInProgress = true,
                    text = content?.message.orEmpty(),
                    pushEvent = pushEvent,
                    anonymousSendingEnabled = content?.anonymousSendingEnabled == true,
                    senderVisibility = content?.senderVisibility == true,
                    onBackPressed = onBackPressed,
                    privacyPolicy = privacyPolicyUrl,
                    userAgreement = userAgreementUrl
                )
            }

            is SendUpgradedGiftScreenState.Success -> {
                // Same arguments as the Loading branch except loadingInProgress, so the screen
                // looks the same once loading ends.
                AddUpgradedGiftMessageScreen(
                    selectedGift = content?.selectedGift!!,
                    loadingInProgress = false,
                    text = content?.message.orEmpty(),
                    pushEvent = pushEvent,
                    anonymousSendingEnabled = content?.anonymousSendingEnabled == true,
                    senderVisibility = content?.senderVisibility == true,
                    onBackPressed = onBackPressed,
                    privacyPolicy = privacyPolicyUrl,
                    userAgreement = userAgreementUrl
                )
            }

            is SendUpgradedGiftScreenState.Upgrade -> {
                // This branch uses a fixed 16.dp padding and ignores the paddingValues parameter.
                GiftUpgradeScreen(
                    url = currentState.upgradeUrl,
                    onUpgradeAbort = remember(pushEvent) {
                        // The remember calls are keyed on pushEvent, so these callback objects are
                        // kept across recompositions and rebuilt only when a different pushEvent
                        // is passed.
                        UpgradeAbortedAction(pushEvent)
                    },
                    onUpgradeError = remember(pushEvent) {
                        UpgradeFailedAction(pushEvent)
                    },
                    onUpgradeSuccess = remember(pushEvent) {
                        UpgradeSuccessfulAction(pushEvent)
                    },
                    paddingValues = PaddingValues(16.dp),
                    logMetric = logMetric
                )
            }

            is SendUpgradedGiftScreenState.GiftSent -> {
                // Missing successSent fields fall back to empty strings instead of failing. This
                // screen uses the caller's paddingValues.
                UpgradedGiftSendSuccessScreen(
                    giftUrl = content?.successSent?.imageUrl.orEmpty(),
                    title = content?.successSent?.title.orEmpty(),
                    subtitle = content?.successSent?.text.orEmpty(),
                    sendOneMoreAction = onSendOneMorePressed,
                    closeAction = onClosePressed,
                    paddingValues = paddingValues,
                    logMetric = logMetric
                )
                // Runs once each time the GiftSent branch enters composition. Leaving this state
                // and returning to it logs again.
                LaunchedEffect(Unit) {
                    fragment.logUpgradeSuccessScreen()
                }
            }

            is SendUpgradedGiftScreenState.Error -> {
                // The refresh callback is passed by position as the first argument and is
                // remembered per pushEvent.
                UpgradedGiftSendErrorScreen(
                    remember(pushEvent) {
                        SendGiftScreenRefresh(pushEvent)
                    },
                    closeAction = onClosePressed
                )
            }
        }

        // The dialog is placed after the when inside the Box, so it draws over whichever state
        // screen is showing, in any state, while the flag is true.
        if (mailInputDialogVisibility.value) {
            MailInputDialog(
                pattern = mailPattern.value,
                onCloseClick = remember(mailInputDialogVisibility) {
                    // Closing only sets the shared visibility state to false and pushes no event.
                    HideMailInputDialogAction(mailInputDialogVisibility)
                },
                onSubmitClick = remember(mailInputDialogVisibility, pushEvent) {
                    // The dialog is hidden before the mail is pushed, so it is already closed
                    // when the view model handles EmailChanged.
                    EmailChangedAction(pushEvent, mailInputDialogVisibility)
                },
                analytics = fragment.analytics
            )

            // Because the effect leaves composition when the dialog hides, the email popup is
            // logged once for each time it opens.
            LaunchedEffect(Unit) {
                fragment.logGiftPopupEmailScreen()
            }
        }
    }
}
