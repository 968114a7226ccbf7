/*
 * Sets the three injectable fields of a rating-screen fragment: a view-model factory, an analytics
 * object and a navigation API typed to that screen's directions. The injector keeps one provider
 * per field. injectMembers asks each provider for a value at the moment of injection and hands it
 * to a static setter. A component that already holds the values can call those setters directly,
 * without building an injector.
 */
package ru.jaltatec.high_five.renewal.rating.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections;
import ru.jaltatec.high_five.renewal.rating.presentation.HighFiveRenewalRatingViewModel;

public final class HighFiveRenewalRatingFragment_MembersInjector implements MembersInjector<HighFiveRenewalRatingFragment> {
  /**
   * The providers are stored as given and only read in injectMembers, so a provider that returns a
   * new object on each get yields fresh values on each injection.
   */
  private final Provider<HighFiveRenewalRatingViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<HighFiveRenewalRatingNavigationDirections>> navigationApiProvider;

  public HighFiveRenewalRatingFragment_MembersInjector(
      Provider<HighFiveRenewalRatingViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<HighFiveRenewalRatingNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  public static MembersInjector<HighFiveRenewalRatingFragment> create(
      Provider<HighFiveRenewalRatingViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<HighFiveRenewalRatingNavigationDirections>> navigationApiProvider) {
    return new HighFiveRenewalRatingFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(HighFiveRenewalRatingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  public static void injectViewModelFactory(HighFiveRenewalRatingFragment instance,
      HighFiveRenewalRatingViewModel.Factory viewModelFactory) {
    // Writes the fragment's field directly, so that field must be accessible from this package
    // rather than private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(HighFiveRenewalRatingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationApi(HighFiveRenewalRatingFragment instance,
      NavigationApi<HighFiveRenewalRatingNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }
}
