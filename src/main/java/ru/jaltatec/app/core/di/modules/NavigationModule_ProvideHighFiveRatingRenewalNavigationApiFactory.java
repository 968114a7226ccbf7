/*
 * Builds NavigationApi typed by HighFiveRenewalRatingNavigationDirections through
 * NavigationModule.provideHighFiveRatingRenewalNavigationApi. A NavController is drawn from the
 * stored provider on every get() and passed straight to the module; the factory itself holds no
 * produced value.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections;

/**
 * Supplies NavigationApi<HighFiveRenewalRatingNavigationDirections> from NavigationModule.provideHighFiveRatingRenewalNavigationApi.
 */
public final class NavigationModule_ProvideHighFiveRatingRenewalNavigationApiFactory implements Factory<NavigationApi<HighFiveRenewalRatingNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Only the provider is kept, so no NavController is needed until get() is first called.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideHighFiveRatingRenewalNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<HighFiveRenewalRatingNavigationDirections> get() {
    // Two steps per call: get the controller, then ask the module. Repeated calls repeat both
    // steps.
    return provideHighFiveRatingRenewalNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideHighFiveRatingRenewalNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideHighFiveRatingRenewalNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<HighFiveRenewalRatingNavigationDirections> provideHighFiveRatingRenewalNavigationApi(NavigationModule instance, NavController navController) {
    // Exposed as static so code holding a module and a controller can obtain the value without a
    // factory. A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHighFiveRatingRenewalNavigationApi(navController));
  }
}
