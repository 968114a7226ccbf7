/*
 * Yields NavigationApi typed by HighFiveRatingNavigationDirections. On each request it pulls a
 * NavController from the injected provider and passes it to
 * NavigationModule.provideHighFiveRatingNavigationApi.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections;

/**
 * Supplies NavigationApi<HighFiveRatingNavigationDirections> from NavigationModule.provideHighFiveRatingNavigationApi.
 */
public final class NavigationModule_ProvideHighFiveRatingNavigationApiFactory implements Factory<NavigationApi<HighFiveRatingNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Resolved lazily: the constructor only stores the provider, so building this factory does not
   * require a NavController to be available yet.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideHighFiveRatingNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<HighFiveRatingNavigationDirections> get() {
    // The controller is fetched anew on each call, and the module method runs each time, so there
    // is no memoisation at this level.
    return provideHighFiveRatingNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideHighFiveRatingNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideHighFiveRatingNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<HighFiveRatingNavigationDirections> provideHighFiveRatingNavigationApi(NavigationModule instance, NavController navController) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHighFiveRatingNavigationApi(navController));
  }
}
