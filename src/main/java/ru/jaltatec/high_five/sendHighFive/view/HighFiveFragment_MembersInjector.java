/*
 * Fills HighFiveFragment's viewModelFactory, analytics and navigationApi fields. injectMembers
 * resolves each of the three providers once per call, in that order, and passes the values to the
 * static setters. The component skips the providers and calls those setters directly with its own
 * values. The setters assign the fields as given, without null checks.
 */
package ru.jaltatec.high_five.sendHighFive.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.sendHighFive.navigation.SendHighFiveNavigationDirections;
import ru.jaltatec.high_five.sendHighFive.presentation.HighFiveViewModel;

public final class HighFiveFragment_MembersInjector implements MembersInjector<HighFiveFragment> {
  private final Provider<HighFiveViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<SendHighFiveNavigationDirections>> navigationApiProvider;

  public HighFiveFragment_MembersInjector(Provider<HighFiveViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<SendHighFiveNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<HighFiveFragment> create(
      Provider<HighFiveViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<SendHighFiveNavigationDirections>> navigationApiProvider) {
    return new HighFiveFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(HighFiveFragment instance) {
    // Each provider's get() runs once per injection, so provider results that differ between calls
    // reach each fragment separately.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  public static void injectViewModelFactory(HighFiveFragment instance,
      HighFiveViewModel.Factory viewModelFactory) {
    // Writes the package-visible field directly, which is why the setter lives in the fragment's
    // package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(HighFiveFragment instance, Analytics propertyValue) {
    instance.analytics = propertyValue;
  }

  public static void injectNavigationApi(HighFiveFragment instance,
      NavigationApi<SendHighFiveNavigationDirections> propertyValue) {
    instance.navigationApi = propertyValue;
  }
}
