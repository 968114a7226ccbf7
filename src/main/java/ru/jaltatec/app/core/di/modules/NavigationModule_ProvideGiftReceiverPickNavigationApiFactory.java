/*
 * Adapts NavigationModule.provideGiftReceiverPickNavigationApi to Dagger's Factory contract,
 * yielding NavigationApi typed by ReceiverPickNavigationDirections. The module and the
 * NavController provider are fixed when the factory is built, and the controller itself is fetched
 * on each request.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections;

/**
 * Supplies NavigationApi<ReceiverPickNavigationDirections> from NavigationModule.provideGiftReceiverPickNavigationApi.
 */
public final class NavigationModule_ProvideGiftReceiverPickNavigationApiFactory implements Factory<NavigationApi<ReceiverPickNavigationDirections>> {
  private final NavigationModule module;

  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideGiftReceiverPickNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<ReceiverPickNavigationDirections> get() {
    // Every get() makes a fresh call into the module. This class keeps no result, so whether
    // callers reuse one value depends on how the factory is wrapped.
    return provideGiftReceiverPickNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideGiftReceiverPickNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideGiftReceiverPickNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<ReceiverPickNavigationDirections> provideGiftReceiverPickNavigationApi(NavigationModule instance, NavController navController) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point rather than later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGiftReceiverPickNavigationApi(navController));
  }
}
