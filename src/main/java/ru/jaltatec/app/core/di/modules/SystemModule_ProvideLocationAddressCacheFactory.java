/*
 * Supplies the LocationAddressCache from the module's no-argument provideLocationAddressCache,
 * needing only the module.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.app.core.utils.LocationAddressCache;

/**
 * Supplies LocationAddressCache from SystemModule.provideLocationAddressCache.
 */
public final class SystemModule_ProvideLocationAddressCacheFactory implements Factory<LocationAddressCache> {
  private final SystemModule module;

  public SystemModule_ProvideLocationAddressCacheFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public LocationAddressCache get() {
    // This calls the module every time. A cache is only useful if callers share it, so sharing has
    // to come from the module or from scoping outside this class.
    return provideLocationAddressCache(module);
  }

  public static SystemModule_ProvideLocationAddressCacheFactory create(SystemModule module) {
    return new SystemModule_ProvideLocationAddressCacheFactory(module);
  }

  public static LocationAddressCache provideLocationAddressCache(SystemModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationAddressCache());
  }
}
