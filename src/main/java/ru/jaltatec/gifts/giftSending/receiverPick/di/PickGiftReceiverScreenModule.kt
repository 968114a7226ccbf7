/*
 * Binds PickGiftReceiverRepository to a PickGiftReceiverRepositoryImpl built over the GiftsApi
 * that the screen dependencies provide.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.di

import dagger.Module
import dagger.Provides
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.receiverPick.repository.PickGiftReceiverRepository
import ru.jaltatec.gifts.giftSending.receiverPick.repository.PickGiftReceiverRepositoryImpl

@Module
class PickGiftReceiverScreenModule {

    @Provides
    @ScreenScope
    fun providePickGiftReceiverRepository(api: GiftsApi): PickGiftReceiverRepository {
        return PickGiftReceiverRepositoryImpl(api)
    }
}
