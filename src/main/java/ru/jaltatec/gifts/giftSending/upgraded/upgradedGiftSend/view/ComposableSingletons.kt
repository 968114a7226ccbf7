/*
 * Keeps composable lambdas as shared values grouped under SendUpgradedGiftFragment, so each
 * instance is created once and reused rather than rebuilt at every call site. One lambda draws a
 * snackbar, and the other draws the message screen from mock gift data in its loading state. The
 * second lambda reads index 3 of mockGifts, so that list needs at least four entries.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepositoryMock
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose.AddUpgradedGiftMessageScreen

internal object ComposableSingletons {
    internal object SendUpgradedGiftFragment {
        /**
         * Passes each SnackbarData straight to Snackbar, with navigation-bar insets as padding so
         * the snackbar sits above the system navigation bar.
         */
        internal val lambda_1: @Composable ((SnackbarData) -> Unit) =
            { snackbarData ->
                Snackbar(snackbarData = snackbarData, modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
            }

        // Sample screen built from mock gift data
        internal val lambda_2: @Composable (() -> Unit) =
            {
                AddUpgradedGiftMessageScreen(
                    selectedGift = PickUpgradedGiftRepositoryMock.mockGifts[3],
                    loadingInProgress = true,
                    text = "123",
                    pushEvent = {},
                    anonymousSendingEnabled = true,
                    senderVisibility = false,
                    onBackPressed = {},
                    privacyPolicy = "privacyPolicyUrl",
                    userAgreement = "userAgreementUrl",
                )
            }
    }
}
