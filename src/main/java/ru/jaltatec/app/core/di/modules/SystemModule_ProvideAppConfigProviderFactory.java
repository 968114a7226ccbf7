/*
 * Yields the AppConfigProvider from the module's no-argument provideAppConfigProvider, so there
 * are no dependencies to resolve.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.core.utils.AppConfigProvider;

/**
 * Supplies AppConfigProvider from SystemModule.provideAppConfigProvider.
 */
public final class SystemModule_ProvideAppConfigProviderFactory implements Factory<AppConfigProvider> {
  private final SystemModule module;

  public SystemModule_ProvideAppConfigProviderFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public AppConfigProvider get() {
    // Every call goes back to the module; whether one AppConfigProvider is reused depends on the
    // module or on whatever wraps this factory.
    return provideAppConfigProvider(module);
  }

  public static SystemModule_ProvideAppConfigProviderFactory create(SystemModule module) {
    return new SystemModule_ProvideAppConfigProviderFactory(module);
  }

  public static AppConfigProvider provideAppConfigProvider(SystemModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigProvider());
  }
}
