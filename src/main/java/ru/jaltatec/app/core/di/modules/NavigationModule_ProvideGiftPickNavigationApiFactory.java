/*
 * Creates NavigationApi values typed by PickGiftNavigationDirections by forwarding to
 * NavigationModule. The module instance and a NavController provider are held from construction.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections;

/**
 * Supplies NavigationApi<PickGiftNavigationDirections> from NavigationModule.provideGiftPickNavigationApi.
 */
public final class NavigationModule_ProvideGiftPickNavigationApiFactory implements Factory<NavigationApi<PickGiftNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Held as a Provider rather than a NavController, so the controller is looked up only when get()
   * runs, and the factory takes whatever that provider returns at that moment.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideGiftPickNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<PickGiftNavigationDirections> get() {
    return provideGiftPickNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideGiftPickNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideGiftPickNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<PickGiftNavigationDirections> provideGiftPickNavigationApi(NavigationModule instance, NavController navController) {
    // The static form lets a caller that already holds a NavController skip the factory object. A
    // null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGiftPickNavigationApi(navController));
  }
}
