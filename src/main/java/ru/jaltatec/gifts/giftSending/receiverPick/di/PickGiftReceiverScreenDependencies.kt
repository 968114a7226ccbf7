/*
 * Lists what the outer graph must supply to PickGiftReceiverScreenComponent, and each property
 * becomes a binding the component can inject.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections

interface PickGiftReceiverScreenDependencies : ComponentDependencies {

    val giftsApi: GiftsApi
    /**
     * Typed to ReceiverPickNavigationDirections, so the view model can navigate only to the
     * destinations of this screen.
     */
    val pickReceiverNavigationApi: NavigationApi<ReceiverPickNavigationDirections>
    val contextPersonProvider: IContextPersonProvider
    val retryManager: RetryManager
    val analytics: Analytics
}
