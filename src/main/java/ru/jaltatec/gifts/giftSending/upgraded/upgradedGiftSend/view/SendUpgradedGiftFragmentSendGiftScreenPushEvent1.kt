/*
 * Wraps the view model's event handler: SendGift events are logged first, then every event is
 * forwarded.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.compose.runtime.State

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation.SendUpgradedGiftViewModel

internal fun SendUpgradedGiftFragment.SendUpgradedGiftFragmentSendGiftScreenPushEvent(
    screenState: State<SendUpgradedGiftScreenState>,
    logMetric: (String, String) -> Unit,
    viewModel: SendUpgradedGiftViewModel
): (SendUpgradedGiftScreenEvent) -> Unit {
    return { screenEvent: SendUpgradedGiftScreenEvent ->
        val privacyMetricStr = if (screenState.value.content?.senderVisibility == true) "1" else "0"
        // Free gifts log SendGift, all others, including a missing gift, log DeliverGift. The
        // extra value is "1" only when senderVisibility is true.
        val metric = if (screenState.value.content?.selectedGift?.isFree == true) "SendGift" else "DeliverGift"
        when (screenEvent) {
            is SendUpgradedGiftScreenEvent.SendGift -> {
                logMetric(metric, privacyMetricStr)
            }

            else -> {}
        }
        viewModel.onNewEvent(screenEvent)
    }
}
