/*
 * Fills the two injected fields of FullScreenBannerFragment, analytics and viewModelFactory, from
 * Dagger providers. injectMembers sets analytics first and the view model factory second; the
 * static inject methods assign a field directly, so they can also be called with ready values and
 * need those fields to be visible within this package.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.fullScreenBanner.presentation.FullScreenBannerViewModel;

public final class FullScreenBannerFragment_MembersInjector implements MembersInjector<FullScreenBannerFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FullScreenBannerViewModel.Factory> viewModelFactoryProvider;

  public FullScreenBannerFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FullScreenBannerViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FullScreenBannerFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<FullScreenBannerViewModel.Factory> viewModelFactoryProvider) {
    return new FullScreenBannerFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FullScreenBannerFragment instance) {
    // Each call asks the providers anew, so repeated injection may hand the fragment new objects
    // unless the bindings return a shared one.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FullScreenBannerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(FullScreenBannerFragment instance,
      FullScreenBannerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
