package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

/**
 * Апгрейд завершился с ошибкой
 *
 * @param pushEvent отправка события экрана
 */
internal class UpgradeFailedAction(
    private val pushEvent: (SendUpgradedGiftScreenEvent) -> Unit,
) : () -> Unit {
    /**
     * No error details are carried; receivers only learn that the upgrade failed.
     */
    override fun invoke() {
        pushEvent(SendUpgradedGiftScreenEvent.UpgradeFailed)
    }
}
