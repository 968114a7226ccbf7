/*
 * Supplies the screen's repository, built over the GiftsApi that comes from the dependencies.
 */
package ru.jaltatec.gifts.giftSending.giftPick.di

import dagger.Module
import dagger.Provides
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepository
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryImpl

@Module
class PickGiftScreenModule {
    /**
     * ScreenScope gives one repository instance per component, shared by everything it injects.
     */
    @Provides
    @ScreenScope
    fun providePickGiftRepository(api: GiftsApi): PickGiftRepository {
        return PickGiftRepositoryImpl(api)
    }
}
