/*
 * Creates NavigationApi typed by PickUpgradedGiftNavigationDirections by calling
 * NavigationModule.providePickPaidGiftNavigationApi with a NavController taken from the stored
 * provider. The method name and the directions type differ, and this class links those two names.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections;

/**
 * Supplies NavigationApi<PickUpgradedGiftNavigationDirections> from NavigationModule.providePickPaidGiftNavigationApi.
 */
public final class NavigationModule_ProvidePickPaidGiftNavigationApiFactory implements Factory<NavigationApi<PickUpgradedGiftNavigationDirections>> {
  private final NavigationModule module;

  /**
   * The NavController is pulled from here on each get(), not at construction.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvidePickPaidGiftNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<PickUpgradedGiftNavigationDirections> get() {
    // No memoisation: a second call fetches the controller again and asks the module again.
    return providePickPaidGiftNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvidePickPaidGiftNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvidePickPaidGiftNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<PickUpgradedGiftNavigationDirections> providePickPaidGiftNavigationApi(NavigationModule instance, NavController navController) {
    // The static entry point serves callers that already have the module and a controller. A null
    // from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePickPaidGiftNavigationApi(navController));
  }
}
