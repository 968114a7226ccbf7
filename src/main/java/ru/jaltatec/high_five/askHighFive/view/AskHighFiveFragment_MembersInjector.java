/*
 * Fills four fields of an AskHighFiveFragment: its view model factory, analytics, share helper and
 * navigation API. injectMembers takes one value from each held Provider and passes it to the
 * matching static setter, which writes straight into the fragment's field. A caller that already
 * has a value can also call a setter on its own. The providers are fixed at construction, whether
 * through the constructor or through create.
 */
package ru.jaltatec.high_five.askHighFive.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.high_five.askHighFive.navigation.AskHighFiveNavigationDirections;
import ru.jaltatec.high_five.askHighFive.presentation.AskHighFiveViewModel;
import ru.jaltatec.high_five.main.ShareViewUtils;

public final class AskHighFiveFragment_MembersInjector implements MembersInjector<AskHighFiveFragment> {
  private final Provider<AskHighFiveViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShareViewUtils> shareHelperProvider;

  private final Provider<NavigationApi<AskHighFiveNavigationDirections>> navigationApiProvider;

  public AskHighFiveFragment_MembersInjector(
      Provider<AskHighFiveViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ShareViewUtils> shareHelperProvider,
      Provider<NavigationApi<AskHighFiveNavigationDirections>> navigationApiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.navigationApiProvider = navigationApiProvider;
  }

  public static MembersInjector<AskHighFiveFragment> create(
      Provider<AskHighFiveViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ShareViewUtils> shareHelperProvider,
      Provider<NavigationApi<AskHighFiveNavigationDirections>> navigationApiProvider) {
    return new AskHighFiveFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, shareHelperProvider, navigationApiProvider);
  }

  @Override
  public void injectMembers(AskHighFiveFragment instance) {
    // Each provider's get runs on every injectMembers call, in this order. The direct field writes
    // below need those fields to be accessible from this package.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
  }

  public static void injectViewModelFactory(AskHighFiveFragment instance,
      AskHighFiveViewModel.Factory viewModelFactory) {
    // Makes no null check, so whatever the provider returned is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(AskHighFiveFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectShareHelper(AskHighFiveFragment instance, ShareViewUtils shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectNavigationApi(AskHighFiveFragment instance,
      NavigationApi<AskHighFiveNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }
}
