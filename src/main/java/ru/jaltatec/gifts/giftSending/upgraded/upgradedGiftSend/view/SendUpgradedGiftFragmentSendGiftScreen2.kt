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

/**
 * Draws one screen per state, and shows the mail dialog on top of any of them while its visibility
 * flag is true.
 */
@Composable
private fun SendUpgradedGiftFragmentSendGiftScreen(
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
            .semantics { sendGiftScreenSemantics() },
        contentAlignment = Alignment.TopStart,
    ) {
        // Read once and shared by every branch. Loading and Success need content.selectedGift to
        // be non-null, or the !! throws.
        val content = screenState.value.content

        when (val currentState = screenState.value) {
            is SendUpgradedGiftScreenState.Loading -> {
                // Loading and Success draw the same message screen. Only showLoader differs, so
                // the entered message and toggles stay in place while sending.
                AddUpgradedGiftMessageScreen(
                    selectedGift = content?.selectedGift!!,
                    showLoader = true,
                    message = content?.message.orEmpty(),
                    pushEvent = pushEvent,
                    anonymousSendingEnabled = content?.anonymousSendingEnabled == true,
                    senderVisibility = content?.senderVisibility == true,
                    onBackPressed = onBackPressed,
                    privacyPolicyUrl = privacyPolicyUrl,
                    userAgreementUrl = userAgreementUrl
                )
            }

            is SendUpgradedGiftScreenState.Success -> {
                AddUpgradedGiftMessageScreen(
                    selectedGift = content?.selectedGift!!,
                    showLoader = false,
                    message = content?.message.orEmpty(),
                    pushEvent = pushEvent,
                    anonymousSendingEnabled = content?.anonymousSendingEnabled == true,
                    senderVisibility = content?.senderVisibility == true,
                    onBackPressed = onBackPressed,
                    privacyPolicyUrl = privacyPolicyUrl,
                    userAgreementUrl = userAgreementUrl
                )
            }

            is SendUpgradedGiftScreenState.Upgrade -> {
                // The callbacks are remembered per pushEvent, so recomposition reuses the same
                // lambdas until pushEvent changes.
                GiftUpgradeScreen(
                    upgradeUrl = currentState.upgradeUrl,
                    onClosePressed = remember(pushEvent) {
                        { pushEvent(SendUpgradedGiftScreenEvent.CloseUpgrade) }
                    },
                    onUpgradePageLoaded = remember(pushEvent) {
                        { pushEvent(SendUpgradedGiftScreenEvent.UpgradePageLoaded) }
                    },
                    onSuccessPayment = remember(pushEvent) {
                        { pushEvent(SendUpgradedGiftScreenEvent.UpgradePaymentSuccess) }
                    },
                    padding = PaddingValues(16.dp),
                    logMetric = logMetric
                )
            }

            is SendUpgradedGiftScreenState.GiftSent -> {
                // Any missing successSent field shows as an empty string instead of failing.
                UpgradedGiftSendSuccessScreen(
                    imageUrl = content?.successSent?.imageUrl.orEmpty(),
                    title = content?.successSent?.title.orEmpty(),
                    text = content?.successSent?.text.orEmpty(),
                    onSendOneMorePressed = onSendOneMorePressed,
                    onClosePressed = onClosePressed,
                    paddingValues = paddingValues,
                    logMetric = logMetric
                )
                // Keyed on Unit, so GiftSent is logged once each time this branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    fragment.log(SendUpgradedGiftViewedEvents.GiftSent)
                }
            }

            is SendUpgradedGiftScreenState.Error -> {
                UpgradedGiftSendErrorScreen(
                    remember(pushEvent) {
                        { pushEvent(SendUpgradedGiftScreenEvent.Retry) }
                    },
                    onClosePressed = onClosePressed
                )
            }
        }

        if (mailInputDialogVisibility.value) {
            // The dialog shows the current mailPattern value. Dismissing it only clears the flag
            // and sends no event.
            MailInputDialog(
                mailPattern = mailPattern.value,
                onDismiss = remember(mailInputDialogVisibility) {
                    { mailInputDialogVisibility.value = false }
                },
                onMailSended = remember(mailInputDialogVisibility, pushEvent) {
                    { mail: String ->
                        mailInputDialogVisibility.value = false
                        // The dialog is hidden before the mail is pushed, so it is already closed
                        // when the view model handles MailEntered.
                        pushEvent(SendUpgradedGiftScreenEvent.MailEntered(mail))
                    }
                },
                analytics = fragment.analytics
            )

            // Logged once per appearance of the dialog. Hiding and showing it again logs again.
            LaunchedEffect(Unit) {
                fragment.log(GiftForYouViewedEvents.OpenDialogMail)
            }
        }
    }
}
