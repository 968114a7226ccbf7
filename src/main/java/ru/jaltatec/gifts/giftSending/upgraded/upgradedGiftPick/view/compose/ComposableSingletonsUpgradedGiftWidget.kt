/*
 * Holds one composable lambda that draws UpgradedGiftWidget with the first mock gift; first()
 * throws if mockGifts is empty.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.compose

import androidx.compose.runtime.Composable
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepositoryMock

object ComposableSingletonsUpgradedGiftWidget {
    internal val lambda1: @Composable () -> Unit = {
        UpgradedGiftWidget(
            PickUpgradedGiftRepositoryMock.mockGifts.first(),
            true,
            {},
        )
    }
}
