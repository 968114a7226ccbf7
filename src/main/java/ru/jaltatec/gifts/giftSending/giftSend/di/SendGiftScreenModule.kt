/*
 * Binds SendGiftRepository to a SendGiftRepositoryImpl built over the GiftsApi taken from the
 * screen's dependencies.
 */
package ru.jaltatec.gifts.giftSending.giftSend.di

import dagger.Module
import dagger.Provides
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepository
import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepositoryImpl

@Module
class SendGiftScreenModule {
    /**
     * ScreenScope gives one repository per component instance, shared by every injection from that
     * component.
     */
    @Provides
    @ScreenScope
    fun provideSendGiftRepository(api: GiftsApi): SendGiftRepository =
        SendGiftRepositoryImpl(api)
}
