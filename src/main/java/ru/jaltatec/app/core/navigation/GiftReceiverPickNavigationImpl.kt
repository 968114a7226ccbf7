/*
 * Maps each receiver-pick direction onto the app's NavController: Back pops the stack, and the two
 * forward directions open the gift or upgraded-gift pick screen, passing the chosen person as the
 * action argument.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections
import ru.jaltatec.gifts.giftSending.receiverPick.view.PickGiftReceiverFragmentDirections

class GiftReceiverPickNavigationImpl(
    private val navController: NavController
) : NavigationApi<ReceiverPickNavigationDirections> {
    /**
     * The when is the function's value, so it must cover every ReceiverPickNavigationDirections
     * subtype; a new subtype will not compile until it gets a branch here.
     */
    override fun navigate(direction: ReceiverPickNavigationDirections) =
        when (direction) {
            is ReceiverPickNavigationDirections.Back -> navController.safeNavigateUp()
            is ReceiverPickNavigationDirections.ToGiftPick -> navController.safeNavigate(
                PickGiftReceiverFragmentDirections.actionPickGiftReceiverFragmentToPickGiftFragment(direction.person)
            )
            is ReceiverPickNavigationDirections.ToUpgradedGiftPick -> navController.safeNavigate(
                PickGiftReceiverFragmentDirections.actionPickGiftReceiverFragmentToPickUpgradedGiftFragment(direction.person)
            )
        }
}
