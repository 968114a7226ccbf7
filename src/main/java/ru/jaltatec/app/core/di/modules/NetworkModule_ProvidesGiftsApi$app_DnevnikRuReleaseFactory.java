/*
 * Supplies GiftsApi for Dagger by resolving DnevnikApi and passing it to
 * NetworkModule.providesGiftsApi$app_DnevnikRuRelease. Each get() repeats both steps, and the
 * factory keeps only the module and the provider.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.gifts.GiftsApi;

/**
 * Supplies GiftsApi from NetworkModule.providesGiftsApi$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvidesGiftsApi$app_DnevnikRuReleaseFactory implements Factory<GiftsApi> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesGiftsApi$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GiftsApi get() {
    return providesGiftsApi$app_DnevnikRuRelease(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesGiftsApi$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesGiftsApi$app_DnevnikRuReleaseFactory(module, apiProvider);
  }

  public static GiftsApi providesGiftsApi$app_DnevnikRuRelease(NetworkModule instance, DnevnikApi api) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // consumers never receive a null GiftsApi.
    return Preconditions.checkNotNullFromProvides(instance.providesGiftsApi$app_DnevnikRuRelease(api));
  }
}
