/*
 * Creates PickUpgradedGiftRepository from the module's providePickGiftRepositoryMock, which takes
 * no API. The instance and static forms differ only in whether a module is held.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepository;

public final class PickUpgradedGiftScreenModule_ProvidePickGiftRepositoryMockFactory implements Factory<PickUpgradedGiftRepository> {
  private final PickUpgradedGiftScreenModule module;

  public PickUpgradedGiftScreenModule_ProvidePickGiftRepositoryMockFactory(
      PickUpgradedGiftScreenModule module) {
    this.module = module;
  }

  @Override
  public PickUpgradedGiftRepository get() {
    return providePickGiftRepositoryMock(module);
  }

  public static PickUpgradedGiftScreenModule_ProvidePickGiftRepositoryMockFactory create(
      PickUpgradedGiftScreenModule module) {
    return new PickUpgradedGiftScreenModule_ProvidePickGiftRepositoryMockFactory(module);
  }

  public static PickUpgradedGiftRepository providePickGiftRepositoryMock(
      PickUpgradedGiftScreenModule module) {
    // Null from the module throws NullPointerException. Each get calls the module again, so
    // results are shared only if the module itself returns a shared object.
    return Preconditions.checkNotNullFromProvides(module.providePickGiftRepositoryMock());
  }
}
