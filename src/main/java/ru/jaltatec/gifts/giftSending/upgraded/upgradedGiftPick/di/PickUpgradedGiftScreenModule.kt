/*
 * Binds the screen's repository twice within the screen scope. The unqualified binding wraps the
 * gifts API taken from the dependencies, while the @Mock-qualified binding builds a mock that
 * needs no API; an injection site gets the mock only by asking with the @Mock qualifier.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di

import dagger.Module
import dagger.Provides
import ru.jaltatec.core.di.Mock
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepository
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepositoryImpl
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepositoryMock

@Module
class PickUpgradedGiftScreenModule {

  @Provides
  @ScreenScope
  fun providePickGiftRepository(api: GiftsApi): PickUpgradedGiftRepository {
    return PickUpgradedGiftRepositoryImpl(api)
  }

  @Mock
  @Provides
  @ScreenScope
  fun providePickGiftRepositoryMock(): PickUpgradedGiftRepository {
    return PickUpgradedGiftRepositoryMock()
  }

}
