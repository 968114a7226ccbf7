/*
 * Assembles an IAddressProvider from a Geocoder, a LocationAddressCache and a Context, each pulled
 * from its own provider when get() runs and passed in that order to the module's
 * provideAddressProvider. The static method lets a caller that already holds the three values skip
 * the providers. Nothing is cached here, so every get() asks the module again.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import android.location.Geocoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.utils.IAddressProvider;
import ru.jaltatec.app.core.utils.LocationAddressCache;

/**
 * Supplies IAddressProvider from SystemModule.provideAddressProvider.
 */
public final class SystemModule_ProvideAddressProviderFactory implements Factory<IAddressProvider> {
  private final SystemModule module;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LocationAddressCache> locationAddressCacheProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only the providers are stored, so building this factory creates none of the three
   * dependencies.
   */
  public SystemModule_ProvideAddressProviderFactory(SystemModule module, Provider<Geocoder> geocoderProvider, Provider<LocationAddressCache> locationAddressCacheProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.geocoderProvider = geocoderProvider;
    this.locationAddressCacheProvider = locationAddressCacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAddressProvider get() {
    // Java evaluates arguments left to right, so the Geocoder is resolved first, then the cache,
    // then the Context. A provider that throws stops the build before the module is called.
    return provideAddressProvider(module, geocoderProvider.get(), locationAddressCacheProvider.get(), contextProvider.get());
  }

  public static SystemModule_ProvideAddressProviderFactory create(SystemModule module, Provider<Geocoder> geocoderProvider, Provider<LocationAddressCache> locationAddressCacheProvider, Provider<Context> contextProvider) {
    return new SystemModule_ProvideAddressProviderFactory(module, geocoderProvider, locationAddressCacheProvider, contextProvider);
  }

  public static IAddressProvider provideAddressProvider(SystemModule instance, Geocoder geocoder, LocationAddressCache locationAddressCache, Context context) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressProvider(geocoder, locationAddressCache, context));
  }
}
