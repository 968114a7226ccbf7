/*
 * Creates PickUpgradedGiftRepository by handing a GiftsApi to the module's
 * providePickGiftRepository. The instance form reads GiftsApi from its provider on every get, so
 * it builds a new repository per call unless a caching provider wraps it, as the component does.
 * The static method does the same work with an API already in hand.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepository;

public final class PickUpgradedGiftScreenModule_ProvidePickGiftRepositoryFactory implements Factory<PickUpgradedGiftRepository> {
  private final PickUpgradedGiftScreenModule module;

  private final Provider<GiftsApi> apiProvider;

  public PickUpgradedGiftScreenModule_ProvidePickGiftRepositoryFactory(
      PickUpgradedGiftScreenModule module, Provider<GiftsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PickUpgradedGiftRepository get() {
    return providePickGiftRepository(module, apiProvider.get());
  }

  public static PickUpgradedGiftScreenModule_ProvidePickGiftRepositoryFactory create(
      PickUpgradedGiftScreenModule module, Provider<GiftsApi> apiProvider) {
    return new PickUpgradedGiftScreenModule_ProvidePickGiftRepositoryFactory(module, apiProvider);
  }

  public static PickUpgradedGiftRepository providePickGiftRepository(
      PickUpgradedGiftScreenModule module, GiftsApi api) {
    // A null from the module becomes a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(module.providePickGiftRepository(api));
  }
}
