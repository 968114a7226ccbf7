/*
 * Acts as a no-argument callback that hides the mail input dialog.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.compose.runtime.MutableState

/**
 * Закрываем диалог
 *
 * @param mailInputDialogVisibility отображаем ли диалог
 */
internal class HideMailInputDialogAction(
    private val mailInputDialogVisibility: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only flips the shared flag; unlike EmailChangedAction, no screen event is pushed.
        mailInputDialogVisibility.value = false
    }
}
