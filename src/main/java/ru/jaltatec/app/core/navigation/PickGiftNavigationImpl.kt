/*
 * Maps the gift picker's direction objects onto calls to the injected NavController. Back goes up
 * the stack. ToAddMessage opens the send-gift fragment through its generated action and passes the
 * four direction fields as the action's arguments.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.giftPick.view.PickGiftFragmentDirections

class PickGiftNavigationImpl(
    private val navController: NavController
) : NavigationApi<PickGiftNavigationDirections> {
    override fun navigate(direction: PickGiftNavigationDirections) {
        // The four values are passed by position, so their order must match the generated action's
        // signature. They are passed on as held, with no checks here.
        when (direction) {
            is PickGiftNavigationDirections.Back -> navController.safeNavigateUp()
            is PickGiftNavigationDirections.ToAddMessage ->
                navController.navigate(
                    PickGiftFragmentDirections.actionPickGiftFragmentToSendGiftFragment(
                        direction.receiver,
                        direction.gift,
                        direction.commentLength,
                        direction.anonymousSendingAllowed
                    )
                )
        }
    }
}
