/*
 * Handles directions from the upgraded send-gift screen with the same back-stack moves as the
 * plain send-gift screen. It has no route to the payment screen.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.R
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections

class SendUpgradedGiftNavigationImpl(
    private val navController: NavController
) : NavigationApi<SendUpgradedGiftNavigationDirections> {
    override fun navigate(direction: SendUpgradedGiftNavigationDirections) {
        // Both BackTo cases target pickGiftReceiverFragment. Inclusive true drops that picker as
        // well, and false keeps it as the new top.
        when (direction) {
            is SendUpgradedGiftNavigationDirections.Back -> navController.safeNavigateUp()
            is SendUpgradedGiftNavigationDirections.BackToFeed ->
                navController.popBackStack(R.id.pickGiftReceiverFragment, true)

            is SendUpgradedGiftNavigationDirections.BackToReceivers ->
                navController.popBackStack(R.id.pickGiftReceiverFragment, false)
        }
    }
}
