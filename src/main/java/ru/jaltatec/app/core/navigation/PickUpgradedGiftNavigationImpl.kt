/*
 * Routes the upgraded-gift picker's directions the same way as the plain picker. The difference is
 * that ToAddMessage opens the upgraded send fragment and also passes the user agreement URL, the
 * privacy policy URL and the email regex pattern, for seven values in all.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftFragmentDirections

class PickUpgradedGiftNavigationImpl(
    private val navController: NavController
) : NavigationApi<PickUpgradedGiftNavigationDirections> {
    override fun navigate(direction: PickUpgradedGiftNavigationDirections) {
        // All seven values go into the generated action by position. Reordering the direction's
        // fields or the action's arguments therefore has to be done on both sides together.
        when (direction) {
            is PickUpgradedGiftNavigationDirections.Back -> navController.safeNavigateUp()
            is PickUpgradedGiftNavigationDirections.ToAddMessage ->
                navController.navigate(
                    PickUpgradedGiftFragmentDirections.actionPickUpgradedGiftFragmentToSendUpgradedGiftFragment(
                        direction.receiver,
                        direction.gift,
                        direction.commentLength,
                        direction.anonymousSendingAllowed,
                        direction.userAgreementUrl,
                        direction.privacyPolicyUrl,
                        direction.emailRegexPattern
                    )
                )
        }
    }
}
