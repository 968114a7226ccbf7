/*
 * Sets the four injected fields of ShareHighFiveRatingFragment: view-model factory, analytics,
 * share helper and navigation API. An instance holds one Provider per field, and injectMembers
 * pulls from each in that fixed order. The static inject methods each write a single field and can
 * be called directly by a component that already has the values, as the share-rating component
 * does. Fields are assigned directly, so the fragment must expose them to this package and no
 * setters run.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.main.ShareViewUtils;
import ru.jaltatec.high_five.shareRatingHighFive.navigation.ShareHighFiveRatingNavigationDirections;
import ru.jaltatec.high_five.shareRatingHighFive.presentation.ShareHighFiveRatingViewModel;

public final class ShareHighFiveRatingFragment_MembersInjector implements MembersInjector<ShareHighFiveRatingFragment> {
  private final Provider<ShareHighFiveRatingViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShareViewUtils> shareHelperProvider;

  private final Provider<NavigationApi<ShareHighFiveRatingNavigationDirections>> navigationApiProvider;

  public ShareHighFiveRatingFragment_MembersInjector(
      Provider<ShareHighFiveRatingViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ShareViewUtils> shareHelperProvider,
      Provider<NavigationApi<ShareHighFiveRatingNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  public static MembersInjector<ShareHighFiveRatingFragment> create(
      Provider<ShareHighFiveRatingViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ShareViewUtils> shareHelperProvider,
      Provider<NavigationApi<ShareHighFiveRatingNavigationDirections>> navigationApiProvider) {
    return new ShareHighFiveRatingFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, shareHelperProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(ShareHighFiveRatingFragment instance) {
    // Each provider is queried on every call, so whether the fragment gets a shared object or a
    // new one depends on the provider. If one get throws, the fields before it stay set and those
    // after it are untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  /**
   * There is no null check in any of these writers; whatever value is passed is stored as is and
   * replaces the previous one.
   */
  public static void injectViewModelFactory(ShareHighFiveRatingFragment instance,
      ShareHighFiveRatingViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ShareHighFiveRatingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectShareHelper(ShareHighFiveRatingFragment instance,
      ShareViewUtils shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectNavigationApi(ShareHighFiveRatingFragment instance,
      NavigationApi<ShareHighFiveRatingNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }
}
