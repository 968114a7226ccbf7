/*
 * Creates the IDateFormatter by resolving an AppConfigProvider from its provider when get() runs
 * and passing it to the module's provideDateFormatter. create() stores the provider only, so no
 * configuration is touched until a formatter is requested.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.utils.AppConfigProvider;
import ru.jaltatec.core.utils.IDateFormatter;

/**
 * Supplies IDateFormatter from SystemModule.provideDateFormatter.
 */
public final class SystemModule_ProvideDateFormatterFactory implements Factory<IDateFormatter> {
  private final SystemModule module;

  /**
   * Held as a provider so the AppConfigProvider is resolved lazily, once per get().
   */
  private final Provider<AppConfigProvider> appConfigProviderProvider;

  public SystemModule_ProvideDateFormatterFactory(SystemModule module, Provider<AppConfigProvider> appConfigProviderProvider) {
    this.module = module;
    this.appConfigProviderProvider = appConfigProviderProvider;
  }

  @Override
  public IDateFormatter get() {
    // The config is fetched first, then handed to the module; a throwing provider means no
    // formatter is built.
    return provideDateFormatter(module, appConfigProviderProvider.get());
  }

  public static SystemModule_ProvideDateFormatterFactory create(SystemModule module, Provider<AppConfigProvider> appConfigProviderProvider) {
    return new SystemModule_ProvideDateFormatterFactory(module, appConfigProviderProvider);
  }

  public static IDateFormatter provideDateFormatter(SystemModule instance, AppConfigProvider appConfigProvider) {
    // A null formatter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter(appConfigProvider));
  }
}
