package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.compose.runtime.Composable

internal class SendGiftScreenContent(
    private val fragment: SendUpgradedGiftFragment,
) {

    /**
     * Each call creates new action objects. They hold only the fragment, so fragment state is read
     * when an action runs, not here.
     */
    @Composable
    operator fun invoke() {
        with(fragment) {
            SendGiftScreen(
                viewModel = viewModel,
                onEmailConfirmAction = SendGiftEmailAction(fragment),
                onSubmit = SendGiftSubmitAction(fragment),
                onCancel = SendGiftCancelAction(fragment),
                onBack = BackToReceiversAction(fragment),
                privacyPolicyUrl = args.privacyPolicyUrl,
                userAgreementUrl = args.userAgreementUrl
            )
        }
    }
}
