/*
 * Produces NavigationApi typed by SendGiftNavigationDirections. For each request it fetches a
 * NavController from its provider and passes it to NavigationModule.provideSendGiftNavigationApi;
 * nothing produced is kept between calls.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.giftSend.navigation.SendGiftNavigationDirections;

/**
 * Supplies NavigationApi<SendGiftNavigationDirections> from NavigationModule.provideSendGiftNavigationApi.
 */
public final class NavigationModule_ProvideSendGiftNavigationApiFactory implements Factory<NavigationApi<SendGiftNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Held unresolved, so a NavController is required only once get() is invoked.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideSendGiftNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<SendGiftNavigationDirections> get() {
    // The module method is called afresh on each invocation, so a shared instance depends on
    // scoping outside this class.
    return provideSendGiftNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideSendGiftNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideSendGiftNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<SendGiftNavigationDirections> provideSendGiftNavigationApi(NavigationModule instance, NavController navController) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendGiftNavigationApi(navController));
  }
}
