/*
 * Composable entry point that renders SendGiftScreen from the fragment's view model, its arguments
 * and its action callbacks.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.compose.runtime.Composable

internal class SendGiftScreenContent(
    private val fragment: SendUpgradedGiftFragment,
) {

    @Composable
    operator fun invoke() {
        // Inside with, viewModel, args and the action helpers resolve against the fragment. The
        // send-one-more callback is constructed anew on each invoke.
        with(fragment) {
            SendGiftScreen(
                model = viewModel,
                logMetric = logMetricRef(),
                onBackPressed = backButtonAction(),
                onClosePressed = backToFeedAction(),
                onSendOneMorePressed = BackToReceiversAction(fragment),
                privacyPolicyUrl = args.privacyPolicyUrl,
                userAgreementUrl = args.userAgreementUrl
            )
        }
    }
}
