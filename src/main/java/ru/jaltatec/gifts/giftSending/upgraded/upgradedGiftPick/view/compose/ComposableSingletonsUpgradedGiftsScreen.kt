/*
 * Holds a composable lambda that draws UpgradedGiftsScreen from mock data: every mock gift, a mock
 * receiver, 16dp padding, a true flag and two empty callbacks.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepositoryMock
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepositoryMock

/**
 * As an object, its lambda is built once on first access and then reused on each later read.
 */
object ComposableSingletonsUpgradedGiftsScreen {
    /**
     * mockReceivers[1] needs two receivers; getOrNull(0) gives null on empty gifts.
     */
    internal val lambda1: @Composable () -> Unit = {
        UpgradedGiftsScreen(
            PickUpgradedGiftRepositoryMock.mockGifts,
            SendGiftRepositoryMock.mockReceivers[1],
            PickUpgradedGiftRepositoryMock.mockGifts.getOrNull(0),
            true,
            {},
            PaddingValues(16.dp),
            {}
        )
    }
}
