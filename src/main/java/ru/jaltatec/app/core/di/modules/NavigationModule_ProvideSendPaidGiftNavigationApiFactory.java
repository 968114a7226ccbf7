/*
 * Creates NavigationApi typed by SendUpgradedGiftNavigationDirections from
 * NavigationModule.provideSendPaidGiftNavigationApi. The method name and the directions type
 * differ, and this class is what connects them. A NavController comes from the stored provider on
 * each get().
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections;

/**
 * Supplies NavigationApi<SendUpgradedGiftNavigationDirections> from NavigationModule.provideSendPaidGiftNavigationApi.
 */
public final class NavigationModule_ProvideSendPaidGiftNavigationApiFactory implements Factory<NavigationApi<SendUpgradedGiftNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Only the provider is held. The controller is fetched during get(), so construction needs none.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideSendPaidGiftNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<SendUpgradedGiftNavigationDirections> get() {
    // Nothing is cached: each call fetches the controller and calls the module again.
    return provideSendPaidGiftNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideSendPaidGiftNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideSendPaidGiftNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<SendUpgradedGiftNavigationDirections> provideSendPaidGiftNavigationApi(NavigationModule instance, NavController navController) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendPaidGiftNavigationApi(navController));
  }
}
