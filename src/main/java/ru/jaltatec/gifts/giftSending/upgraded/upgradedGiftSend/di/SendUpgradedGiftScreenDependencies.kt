/*
 * Lists what the send screen's component needs from outside: Dagger turns each property here into
 * a binding inside SendUpgradedGiftScreenComponent, so the module's providers and the fragment can
 * receive these values.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di

import android.app.Application
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections

interface SendUpgradedGiftScreenDependencies : ComponentDependencies {

    /**
     * The navigation API is typed to this screen's own directions.
     */
    val sendUpgradedGiftNavigationApi: NavigationApi<SendUpgradedGiftNavigationDirections>

    val analytics: Analytics

    val contextPersonProvider: IContextPersonProvider

    val subscriptionStateProvider: ISubscriptionStateProvider

    val retryManager: RetryManager

    val application: Application

    /**
     * The module's real repository provider needs this; without it GiftsApi has no binding and the
     * component fails to compile.
     */
    val giftsApi: GiftsApi
}
