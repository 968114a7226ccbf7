package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

/**
 * Апгрейд завершился отменой
 *
 * @param pushEvent отправка события экрана
 */
internal class UpgradeAbortedAction(
    private val pushEvent: (SendUpgradedGiftScreenEvent) -> Unit,
) : () -> Unit {
    /**
     * Same shape as the success action; only the pushed event differs.
     */
    override fun invoke() {
        pushEvent(SendUpgradedGiftScreenEvent.UpgradeAborted)
    }
}
