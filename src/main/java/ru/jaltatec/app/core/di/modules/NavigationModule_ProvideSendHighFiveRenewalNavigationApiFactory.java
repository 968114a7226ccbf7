/*
 * Builds NavigationApi typed by SendHighFiveRenewalNavigationDirections via
 * NavigationModule.provideSendHighFiveRenewalNavigationApi. The module and a NavController
 * provider are captured at construction; the controller is obtained from the provider each time
 * get() runs, and the factory keeps no result between calls.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.renewal.sendHighFive.navigation.SendHighFiveRenewalNavigationDirections;

/**
 * Supplies NavigationApi<SendHighFiveRenewalNavigationDirections> from NavigationModule.provideSendHighFiveRenewalNavigationApi.
 */
public final class NavigationModule_ProvideSendHighFiveRenewalNavigationApiFactory implements Factory<NavigationApi<SendHighFiveRenewalNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Stored unresolved, so no NavController needs to exist when this factory is created.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideSendHighFiveRenewalNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<SendHighFiveRenewalNavigationDirections> get() {
    // Repeated calls repeat the lookup and the module call, so identical results are not
    // guaranteed here.
    return provideSendHighFiveRenewalNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideSendHighFiveRenewalNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideSendHighFiveRenewalNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<SendHighFiveRenewalNavigationDirections> provideSendHighFiveRenewalNavigationApi(NavigationModule instance, NavController navController) {
    // NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSendHighFiveRenewalNavigationApi(navController));
  }
}
