/*
 * Supplies the send repository as two bindings: an unqualified one built on GiftsApi and a @Mock
 * one with no inputs, each kept once per component.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di

import dagger.Module
import dagger.Provides
import ru.jaltatec.core.di.Mock
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.SendUpgradedGiftRepository
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.SendUpgradedGiftRepositoryImpl
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.SendUpgradedGiftRepositoryMock

@Module
class SendUpgradedGiftScreenModule {

    @Provides
    @ScreenScope
    fun provideSendUpgradedGiftRepository(api: GiftsApi): SendUpgradedGiftRepository {
        return SendUpgradedGiftRepositoryImpl(api)
    }

    @Provides
    @Mock
    @ScreenScope
    fun provideSendUpgradedGiftRepositoryMock(): SendUpgradedGiftRepository {
        return SendUpgradedGiftRepositoryMock()
    }

}
