/*
 * Supplies NavigationApi typed by SendHighFiveNavigationDirections. It stores NavigationModule and
 * a NavController provider at construction and combines them in get(), where the controller is
 * resolved and handed to provideSendHighFiveNavigationApi.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.sendHighFive.navigation.SendHighFiveNavigationDirections;

/**
 * Supplies NavigationApi<SendHighFiveNavigationDirections> from NavigationModule.provideSendHighFiveNavigationApi.
 */
public final class NavigationModule_ProvideSendHighFiveNavigationApiFactory implements Factory<NavigationApi<SendHighFiveNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Only the provider is kept, so building the factory does not touch any NavController.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideSendHighFiveNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<SendHighFiveNavigationDirections> get() {
    // Every call resolves the controller and runs the module method again; no result is cached.
    return provideSendHighFiveNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideSendHighFiveNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideSendHighFiveNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<SendHighFiveNavigationDirections> provideSendHighFiveNavigationApi(NavigationModule instance, NavController navController) {
    // A null returned by the module makes this throw NullPointerException instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideSendHighFiveNavigationApi(navController));
  }
}
