/*
 * Lists the objects the my-gifts screen component takes from its host instead of creating them
 * itself. Whatever implements this interface must supply every one of these instances.
 */
package ru.jaltatec.gifts.myGifts.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.GiftsPipeline
import ru.jaltatec.gifts.myGifts.navigation.MyGiftsNavigationDirections

interface MyGiftsScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val retryManager: RetryManager
    /**
     * Dagger passes this API to provideMyGiftsRepository to build the repository.
     */
    val myGiftsApi: GiftsApi
    val giftsPipeline: GiftsPipeline
    val contextPersonProvider: IContextPersonProvider
    val sferumSelectedChatProvider: SferumSelectedChatProvider
    val myGiftsNavigationApi: NavigationApi<MyGiftsNavigationDirections>
}
