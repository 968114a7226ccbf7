package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.compose.runtime.MutableState

/**
 * Пользователь ввёл электронную почту
 *
 * @param pushEvent отправка события экрана
 * @param mailInputDialogVisibility отображаем ли диалог
 */
internal class EmailChangedAction(
    private val pushEvent: (SendUpgradedGiftScreenEvent) -> Unit,
    private val mailInputDialogVisibility: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(mail: String) {
        // The dialog is hidden before the event is pushed, so it stays closed even if the handler
        // throws.
        mailInputDialogVisibility.value = false
        // The mail is forwarded unchanged, including empty input.
        pushEvent(SendUpgradedGiftScreenEvent.EmailChanged(mail))
    }
}
