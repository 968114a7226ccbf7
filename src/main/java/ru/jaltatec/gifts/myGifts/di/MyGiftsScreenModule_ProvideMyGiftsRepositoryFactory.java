/*
 * Supplies a MyGiftsRepository by passing the GiftsApi from apiProvider to the module's
 * provideMyGiftsRepository. get() calls the module again on every request, so any caching is up to
 * the caller, such as the DoubleCheck wrapper in the component.
 */
package ru.jaltatec.gifts.myGifts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.myGifts.repository.MyGiftsRepository;

public final class MyGiftsScreenModule_ProvideMyGiftsRepositoryFactory implements Factory<MyGiftsRepository> {
  private final MyGiftsScreenModule module;

  private final Provider<GiftsApi> apiProvider;

  public MyGiftsScreenModule_ProvideMyGiftsRepositoryFactory(MyGiftsScreenModule module,
      Provider<GiftsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyGiftsRepository get() {
    return provideMyGiftsRepository(module, apiProvider.get());
  }

  public static MyGiftsScreenModule_ProvideMyGiftsRepositoryFactory create(MyGiftsScreenModule module,
      Provider<GiftsApi> apiProvider) {
    return new MyGiftsScreenModule_ProvideMyGiftsRepositoryFactory(module, apiProvider);
  }

  /**
   * Usable without a provider when the api is already at hand; a null returned by the module is
   * rejected here rather than passed on.
   */
  public static MyGiftsRepository provideMyGiftsRepository(MyGiftsScreenModule instance,
      GiftsApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyGiftsRepository(api));
  }
}
