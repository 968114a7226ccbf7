/*
 * Lists what the gift-picking screen needs from outside its component: the current context person,
 * analytics, retry handling, the gift API and a navigator for this screen's directions.
 */
package ru.jaltatec.gifts.giftSending.giftPick.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections

interface PickGiftScreenDependencies : ComponentDependencies {
    val contextPersonProvider: IContextPersonProvider
    val analytics: Analytics
    val retryManager: RetryManager
    /**
     * Typed to PickGiftNavigationDirections, so only Back and ToAddMessage can be sent.
     */
    val pickGiftNavigationApi: NavigationApi<PickGiftNavigationDirections>
    val giftsApi: GiftsApi
}
