/*
 * Callable that refreshes the send-gift screen by pushing a Refresh event through the supplied
 * event sink.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

internal class SendGiftScreenRefresh(
    private val pushEvent: (SendUpgradedGiftScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        pushEvent(SendUpgradedGiftScreenEvent.Refresh)
    }
}
