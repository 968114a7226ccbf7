package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

/**
 * Апгрейд завершился успехом
 *
 * @param pushEvent отправка события экрана
 */
internal class UpgradeSuccessfulAction(
    private val pushEvent: (SendUpgradedGiftScreenEvent) -> Unit,
) : () -> Unit {
    /**
     * This only forwards the UpgradeSuccessful event, and the receiver of pushEvent handles it.
     */
    override fun invoke() {
        pushEvent(SendUpgradedGiftScreenEvent.UpgradeSuccessful)
    }
}
