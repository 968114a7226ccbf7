/*
 * Fills the three injectable fields of the send-renewal fragment: a view-model factory, analytics
 * and a navigation API for that screen's directions. DaggerHighFiveRenewalScreenComponent calls
 * the static setters directly with values it resolves itself. injectMembers gives the same result
 * to holders of three providers, fetching each value once per call in the order factory,
 * analytics, navigation.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.renewal.sendHighFive.navigation.SendHighFiveRenewalNavigationDirections;
import ru.jaltatec.high_five.renewal.sendHighFive.presentation.HighFiveRenewalViewModel;

public final class HighFiveRenewalFragment_MembersInjector implements MembersInjector<HighFiveRenewalFragment> {
  /**
   * Providers are kept unresolved, so each injectMembers call may receive new values.
   */
  private final Provider<HighFiveRenewalViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<SendHighFiveRenewalNavigationDirections>> navigationApiProvider;

  public HighFiveRenewalFragment_MembersInjector(
      Provider<HighFiveRenewalViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<SendHighFiveRenewalNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  public static MembersInjector<HighFiveRenewalFragment> create(
      Provider<HighFiveRenewalViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<SendHighFiveRenewalNavigationDirections>> navigationApiProvider) {
    return new HighFiveRenewalFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(HighFiveRenewalFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  public static void injectViewModelFactory(HighFiveRenewalFragment instance,
      HighFiveRenewalViewModel.Factory viewModelFactory) {
    // A direct field write: the fragment's field has to be reachable from this package, and no
    // null check is made.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(HighFiveRenewalFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationApi(HighFiveRenewalFragment instance,
      NavigationApi<SendHighFiveRenewalNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }
}
