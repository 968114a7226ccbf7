/*
 * Builds a SendUpgradedGiftRepository by passing a gifts API taken from the provider to the
 * module's provide method. Nothing is cached here, so each get fetches the API and asks the module
 * again. The component wraps this factory in DoubleCheck to get a single shared instance.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.SendUpgradedGiftRepository;

public final class SendUpgradedGiftScreenModule_ProvideSendUpgradedGiftRepositoryFactory implements Factory<SendUpgradedGiftRepository> {
  private final SendUpgradedGiftScreenModule module;

  private final Provider<GiftsApi> apiProvider;

  public SendUpgradedGiftScreenModule_ProvideSendUpgradedGiftRepositoryFactory(
      SendUpgradedGiftScreenModule module, Provider<GiftsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SendUpgradedGiftRepository get() {
    // The API is resolved on each call, so a provider that returns different objects gives each
    // repository a different API.
    return provideSendUpgradedGiftRepository(module, apiProvider.get());
  }

  public static SendUpgradedGiftScreenModule_ProvideSendUpgradedGiftRepositoryFactory create(
      SendUpgradedGiftScreenModule module, Provider<GiftsApi> apiProvider) {
    return new SendUpgradedGiftScreenModule_ProvideSendUpgradedGiftRepositoryFactory(module, apiProvider);
  }

  public static SendUpgradedGiftRepository provideSendUpgradedGiftRepository(
      SendUpgradedGiftScreenModule instance, GiftsApi api) {
    // If the module returns null, checkNotNullFromProvides throws instead of passing null on to
    // the view model.
    return Preconditions.checkNotNullFromProvides(instance.provideSendUpgradedGiftRepository(api));
  }
}
