/*
 * Keeps two composable lambdas as fields. One renders a snackbar for the given SnackbarData. The
 * other renders the upgraded-gifts screen from mock repository data, with a fixed 16 dp padding
 * and empty callbacks.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepositoryMock
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.compose.UpgradedGiftsScreen
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.SendUpgradedGiftRepositoryMock

/**
 * The screen lambda indexes mockReceivers[1], so the receiver mock must hold at least two entries;
 * getOrNull(0) instead yields null when there are no mock gifts.
 */
object ComposableSingletonsPickUpgradedGiftFragmentKt {
    /**
     * Padding by the navigation-bar insets keeps the snackbar above the system navigation bar
     * rather than under it.
     */
    internal var `lambda-1`: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            snackbarData = data,
            modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
        )
    }

    // Screen content built from mock gifts and receivers
    internal var `lambda-2`: @Composable () -> Unit = {
        UpgradedGiftsScreen(
            PickUpgradedGiftRepositoryMock.mockGifts,
            SendUpgradedGiftRepositoryMock.mockReceivers[1],
            PickUpgradedGiftRepositoryMock.mockGifts.getOrNull(0),
            true,
            {},
            PaddingValues(16.dp),
            {},
        )
    }
}
