/*
 * Supplies the NavigationActivityProvider that the NavController factory consumes, by passing the
 * Application to NavigationModule.provideNavigationActivityProvider. Both the module and the
 * Application provider are held from construction.
 */
package ru.jaltatec.app.core.di.modules;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.navigation.main.NavigationActivityProvider;

/**
 * Supplies NavigationActivityProvider from NavigationModule.provideNavigationActivityProvider.
 */
public final class NavigationModule_ProvideNavigationActivityProviderFactory implements Factory<NavigationActivityProvider> {
  private final NavigationModule module;

  /**
   * Only the provider is stored. The Application is taken from it inside get(), not when the
   * factory is built.
   */
  private final Provider<Application> applicationProvider;

  public NavigationModule_ProvideNavigationActivityProviderFactory(NavigationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NavigationActivityProvider get() {
    // The module method runs once per call, so without outside scoping each request can receive a
    // separate NavigationActivityProvider.
    return provideNavigationActivityProvider(module, applicationProvider.get());
  }

  public static NavigationModule_ProvideNavigationActivityProviderFactory create(NavigationModule module, Provider<Application> applicationProvider) {
    return new NavigationModule_ProvideNavigationActivityProviderFactory(module, applicationProvider);
  }

  public static NavigationActivityProvider provideNavigationActivityProvider(NavigationModule instance, Application application) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationActivityProvider(application));
  }
}
