/*
 * Produces the NavController that the NavigationApi factories beside it consume, by passing a
 * NavigationActivityProvider to NavigationModule.provideNavController. The activity provider is
 * resolved on each get().
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.navigation.main.NavigationActivityProvider;

/**
 * Supplies NavController from NavigationModule.provideNavController.
 */
public final class NavigationModule_ProvideNavControllerFactory implements Factory<NavController> {
  private final NavigationModule module;

  /**
   * Supplies the NavigationActivityProvider argument. It is fetched inside get(), so any scoping
   * of that binding decides whether the same instance comes back each time.
   */
  private final Provider<NavigationActivityProvider> providerProvider;

  public NavigationModule_ProvideNavControllerFactory(NavigationModule module, Provider<NavigationActivityProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NavController get() {
    // The module method runs again on every call, and this factory caches no controller.
    return provideNavController(module, providerProvider.get());
  }

  public static NavigationModule_ProvideNavControllerFactory create(NavigationModule module, Provider<NavigationActivityProvider> providerProvider) {
    return new NavigationModule_ProvideNavControllerFactory(module, providerProvider);
  }

  public static NavController provideNavController(NavigationModule instance, NavigationActivityProvider provider) {
    // A null controller from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNavController(provider));
  }
}
