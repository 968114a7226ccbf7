/*
 * Produces the screen's PickGiftRepository by passing a GiftsApi taken from a provider to the
 * module's providePickGiftRepository. The component wraps this factory in DoubleCheck, so get()
 * runs once per component.
 */
package ru.jaltatec.gifts.giftSending.giftPick.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepository;

public final class PickGiftScreenModule_ProvidePickGiftRepositoryFactory implements Factory<PickGiftRepository> {
  private final PickGiftScreenModule module;

  private final Provider<GiftsApi> apiProvider;

  public PickGiftScreenModule_ProvidePickGiftRepositoryFactory(PickGiftScreenModule module,
      Provider<GiftsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PickGiftRepository get() {
    // The GiftsApi is fetched again on every get(), so any caching has to be done by whoever wraps
    // this factory.
    return providePickGiftRepository(module, apiProvider.get());
  }

  public static PickGiftScreenModule_ProvidePickGiftRepositoryFactory create(
      PickGiftScreenModule module, Provider<GiftsApi> apiProvider) {
    return new PickGiftScreenModule_ProvidePickGiftRepositoryFactory(module, apiProvider);
  }

  public static PickGiftRepository providePickGiftRepository(PickGiftScreenModule instance,
      GiftsApi api) {
    // If the module method returns null, a NullPointerException is thrown here rather than passing
    // null on to the view model.
    return Preconditions.checkNotNullFromProvides(instance.providePickGiftRepository(api));
  }
}
