/*
 * Produces a NavigationApi typed by AskHighFiveNavigationDirections by handing NavigationModule a
 * NavController each time a value is requested. The controller comes from its provider inside
 * get(), not at construction, so the factory can exist before any controller does.
 */
package ru.jaltatec.app.core.di.modules;

import androidx.navigation.NavController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.askHighFive.navigation.AskHighFiveNavigationDirections;

/**
 * Supplies NavigationApi<AskHighFiveNavigationDirections> from NavigationModule.provideAskHighFiveNavigationApi.
 */
public final class NavigationModule_ProvideAskHighFiveNavigationApiFactory implements Factory<NavigationApi<AskHighFiveNavigationDirections>> {
  private final NavigationModule module;

  private final Provider<NavController> navControllerProvider;

  public NavigationModule_ProvideAskHighFiveNavigationApiFactory(NavigationModule module, Provider<NavController> navControllerProvider) {
    this.module = module;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public NavigationApi<AskHighFiveNavigationDirections> get() {
    // Nothing is cached here. Each call runs the module method again, so callers share one
    // instance only if scoping wraps this factory.
    return provideAskHighFiveNavigationApi(module, navControllerProvider.get());
  }

  public static NavigationModule_ProvideAskHighFiveNavigationApiFactory create(NavigationModule module, Provider<NavController> navControllerProvider) {
    return new NavigationModule_ProvideAskHighFiveNavigationApiFactory(module, navControllerProvider);
  }

  public static NavigationApi<AskHighFiveNavigationDirections> provideAskHighFiveNavigationApi(NavigationModule instance, NavController navController) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException here
    // instead of passing null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAskHighFiveNavigationApi(navController));
  }
}
