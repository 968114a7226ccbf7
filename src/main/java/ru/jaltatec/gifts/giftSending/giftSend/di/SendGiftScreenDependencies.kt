/*
 * Lists what the send-gift screen component takes from outside its module; an implementation is
 * passed to SendGiftScreenComponent.Factory, and Dagger makes each property available as a binding
 * inside the component.
 */
package ru.jaltatec.gifts.giftSending.giftSend.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.giftSend.navigation.SendGiftNavigationDirections

interface SendGiftScreenDependencies: ComponentDependencies {
    val analytics: Analytics
    /**
     * SendGiftScreenModule consumes this to build SendGiftRepositoryImpl.
     */
    val giftsApi: GiftsApi
    val sendGiftNavigationApi: NavigationApi<SendGiftNavigationDirections>
    val subscriptionStateProvider: ISubscriptionStateProvider
    val contextPersonProvider: IContextPersonProvider
    val retryManager: RetryManager
}
