/*
 * Supplies the DefaultZoneProvider from the module's no-argument provideDefaultZoneProvider, with
 * no other dependency to resolve.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.core.utils.DefaultZoneProvider;

/**
 * Supplies DefaultZoneProvider from SystemModule.provideDefaultZoneProvider.
 */
public final class SystemModule_ProvideDefaultZoneProviderFactory implements Factory<DefaultZoneProvider> {
  private final SystemModule module;

  public SystemModule_ProvideDefaultZoneProviderFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public DefaultZoneProvider get() {
    // Each call reaches the module again; this class keeps no instance of its own.
    return provideDefaultZoneProvider(module);
  }

  public static SystemModule_ProvideDefaultZoneProviderFactory create(SystemModule module) {
    return new SystemModule_ProvideDefaultZoneProviderFactory(module);
  }

  public static DefaultZoneProvider provideDefaultZoneProvider(SystemModule instance) {
    // Throws NullPointerException when the module gives null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultZoneProvider());
  }
}
