/*
 * Holds one composable lambda that renders GiftReceiversScreen with the mock receivers, the fourth
 * entry as the selection, 12 dp padding and empty callbacks.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepositoryMock

/**
 * getOrNull(3) gives null when the mock list has fewer than four entries, so nothing is selected.
 */
internal object ComposableSingletonsGiftReceiversScreen {
    // Preview content: mock receivers with the fourth one selected
    internal val lambda1: @Composable () -> Unit = {
        GiftReceiversScreen(
            SendGiftRepositoryMock.mockReceivers,
            SendGiftRepositoryMock.mockReceivers.getOrNull(3),
            true,
            { },
            PaddingValues(12.dp),
            { },
        )
    }
}
