/*
 * Yields NavigationApi typed by ShareHighFiveRatingNavigationDirections. On each request it takes
 * a NavController from the injected provider and hands it, together with the stored
 * NavigationModule, to provideShareHighFiveRatingNavigationApi; produced values are not retained.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.shareRatingHighFive.navigation.ShareHighFiveRatingNavigationDirections;

/**
 * Supplies NavigationApi<ShareHighFiveRatingNavigationDirections> from NavigationModule.provideShareHighFiveRatingNavigationApi.
 */
public final class NavigationModule_ProvideShareHighFiveRatingNavigationApiFactory implements Factory<NavigationApi<ShareHighFiveRatingNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Deferred: a NavController is requested from this provider only inside get().
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideShareHighFiveRatingNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<ShareHighFiveRatingNavigationDirections> get() {
    // Every get() repeats the controller lookup and the module call, so one shared result needs
    // scoping around this factory.
    return provideShareHighFiveRatingNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideShareHighFiveRatingNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideShareHighFiveRatingNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<ShareHighFiveRatingNavigationDirections> provideShareHighFiveRatingNavigationApi(NavigationModule instance, NavController navController) {
    // Static so a caller with a module and a controller can skip the factory. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShareHighFiveRatingNavigationApi(navController));
  }
}
