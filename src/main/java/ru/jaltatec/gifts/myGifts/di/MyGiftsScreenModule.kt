/*
 * Binds the screen's repository by wrapping the GiftsApi taken from the dependencies.
 */
package ru.jaltatec.gifts.myGifts.di

import dagger.Module
import dagger.Provides

import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.myGifts.repository.MyGiftsRepository
import ru.jaltatec.gifts.myGifts.repository.MyGiftsRepositoryImpl

@Module
class MyGiftsScreenModule {
    /**
     * ScreenScope keeps one repository per component instance, reused across injections.
     */
    @Provides
    @ScreenScope
    fun provideMyGiftsRepository(api: GiftsApi): MyGiftsRepository {
        return MyGiftsRepositoryImpl(api)
    }
}
