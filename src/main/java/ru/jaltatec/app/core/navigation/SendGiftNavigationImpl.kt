/*
 * Turns send-gift directions into back-stack changes or a jump to the payment screen. Back goes
 * up. The two BackTo cases both pop to the receiver picker and differ only in whether the picker
 * itself is removed.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.gifts.giftSending.giftSend.navigation.SendGiftNavigationDirections

class SendGiftNavigationImpl(
    private val navController: NavController
) : NavigationApi<SendGiftNavigationDirections> {
    override fun navigate(direction: SendGiftNavigationDirections) {
        // popBackStack with inclusive true also removes pickGiftReceiverFragment. With false, the
        // picker stays and becomes the top. If that id is not on the stack, nothing is popped.
        when (direction) {
            is SendGiftNavigationDirections.Back -> navController.safeNavigateUp()
            is SendGiftNavigationDirections.BackToFeed ->
                navController.popBackStack(R.id.pickGiftReceiverFragment, true)

            is SendGiftNavigationDirections.BackToReceivers ->
                navController.popBackStack(R.id.pickGiftReceiverFragment, false)

            is SendGiftNavigationDirections.ToUpgradeScreen -> navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalPaymentScreen(direction.utmCampaign).also {
                    // The global action's factory takes only utmCampaign, so entryPointType is set
                    // on the created object before it is navigated to.
                    it.entryPointType = direction.entryPointType
                }
            )
        }
    }
}
