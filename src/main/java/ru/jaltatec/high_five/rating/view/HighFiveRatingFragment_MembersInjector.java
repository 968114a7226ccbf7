/*
 * Fills three fields of a HighFiveRatingFragment: the view model factory, the analytics object and
 * the navigation API. injectMembers reads each provider once per call and assigns the fields in a
 * fixed order through the static inject methods. Those static methods can also be called on their
 * own to set a single field. The fields are assigned directly, so they must be visible from this
 * package.
 */
package ru.jaltatec.high_five.rating.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections;
import ru.jaltatec.high_five.rating.presentation.HighFiveRatingViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HighFiveRatingFragment_MembersInjector implements MembersInjector<HighFiveRatingFragment> {
  private final Provider<HighFiveRatingViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<HighFiveRatingNavigationDirections>> navigationApiProvider;

  public HighFiveRatingFragment_MembersInjector(
      Provider<HighFiveRatingViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<HighFiveRatingNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  public static MembersInjector<HighFiveRatingFragment> create(
      Provider<HighFiveRatingViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<HighFiveRatingNavigationDirections>> navigationApiProvider) {
    return new HighFiveRatingFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(HighFiveRatingFragment instance) {
    // Each provider is asked again for every fragment injected; whether that gives a shared or a
    // new object is up to the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  public static void injectViewModelFactory(HighFiveRatingFragment instance,
      HighFiveRatingViewModel.Factory viewModelFactory) {
    // Plain field assignment with no null check, so whatever is passed in is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(HighFiveRatingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationApi(HighFiveRatingFragment instance,
      NavigationApi<HighFiveRatingNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }
}
