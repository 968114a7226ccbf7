/*
 * Supplies NavigationApi typed by MyGiftsNavigationDirections. It stores NavigationModule and a
 * NavController provider, then combines them in get() by calling provideMyGiftsNavigationApi with
 * the current controller.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.gifts.myGifts.navigation.MyGiftsNavigationDirections;

/**
 * Supplies NavigationApi<MyGiftsNavigationDirections> from NavigationModule.provideMyGiftsNavigationApi.
 */
public final class NavigationModule_ProvideMyGiftsNavigationApiFactory implements Factory<NavigationApi<MyGiftsNavigationDirections>> {
  private final NavigationModule module;

  /**
   * Deferred lookup: the NavController is requested from this provider during get(), never in the
   * constructor.
   */
  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideMyGiftsNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<MyGiftsNavigationDirections> get() {
    // Each invocation goes back to the module, so two calls can return different objects unless
    // scoping wraps the factory.
    return provideMyGiftsNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideMyGiftsNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideMyGiftsNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<MyGiftsNavigationDirections> provideMyGiftsNavigationApi(NavigationModule instance, NavController navController) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyGiftsNavigationApi(navController));
  }
}
