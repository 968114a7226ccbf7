/*
 * Yields NavigationApi typed by PeriodResultsNavigationDirections. It holds NavigationModule and a
 * NavController provider, and on request it fetches the controller and forwards it to
 * providePeriodResultNavigationApi.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.periodresults.navigation.PeriodResultsNavigationDirections;

/**
 * Supplies NavigationApi<PeriodResultsNavigationDirections> from NavigationModule.providePeriodResultNavigationApi.
 */
public final class NavigationModule_ProvidePeriodResultNavigationApiFactory implements Factory<NavigationApi<PeriodResultsNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Kept as a Provider so the NavController is looked up per get(); constructing the factory needs
   * no controller.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvidePeriodResultNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<PeriodResultsNavigationDirections> get() {
    // Neither the controller nor the produced NavigationApi is stored, so each call repeats the
    // lookup and the module call.
    return providePeriodResultNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvidePeriodResultNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvidePeriodResultNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<PeriodResultsNavigationDirections> providePeriodResultNavigationApi(NavigationModule instance, NavController navController) {
    // Rejects a null from the module with NullPointerException, so injection sites never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePeriodResultNavigationApi(navController));
  }
}
