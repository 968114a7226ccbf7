/*
 * Maps the my-gifts directions onto global actions of the main graph, which work from any
 * destination: Back pops the stack, the chat directions open the chat list or one chat by jid, and
 * both gift directions enter the gift sending graph with the upgrade flag.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.gifts.myGifts.navigation.MyGiftsNavigationDirections

class MyGiftsNavigationImpl(
    private val navController: NavController
) : NavigationApi<MyGiftsNavigationDirections> {
    /**
     * ToReceiverPick and ToGiftPick use the same graph action, and only ToGiftPick presets the
     * receiver. The when is the function's value and must cover every subtype.
     */
    override fun navigate(direction: MyGiftsNavigationDirections) =
        when (direction) {
            is MyGiftsNavigationDirections.Back -> navController.safeNavigateUp()
            is MyGiftsNavigationDirections.ToChatsScreen ->
                navController.safeNavigate(MainNavigationGraphDirections.actionGlobalCommunicationGraph())
            is MyGiftsNavigationDirections.ToChatScreen ->
                navController.safeNavigate(MainNavigationGraphDirections.actionGlobalChatDetails(direction.jid))
            is MyGiftsNavigationDirections.ToReceiverPick -> navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalGiftSendNavigationGraph()
                    .setUpgradedFlow(direction.upgradeFlow)
            )
            is MyGiftsNavigationDirections.ToGiftPick -> navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalGiftSendNavigationGraph()
                    .setReceiver(direction.person)
                    .setUpgradedFlow(direction.upgradeFlow)
            )
        }
}
