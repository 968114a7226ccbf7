/*
 * Fills the analytics and viewModelFactory fields of EsiaAuthorizationFragment from two providers,
 * as a Dagger MembersInjector. injectMembers reads each provider once per call and sets analytics
 * before viewModelFactory. The static inject methods each write one field and can be called on
 * their own with a value already obtained.
 */
package ru.jaltatec.esia.esiaAuthorization.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.esia.esiaAuthorization.presentation.EsiaAuthorizationViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsiaAuthorizationFragment_MembersInjector implements MembersInjector<EsiaAuthorizationFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EsiaAuthorizationViewModel.Factory> viewModelFactoryProvider;

  public EsiaAuthorizationFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<EsiaAuthorizationViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EsiaAuthorizationFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<EsiaAuthorizationViewModel.Factory> viewModelFactoryProvider) {
    return new EsiaAuthorizationFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  // The fields are assigned directly, so they must stay accessible from this package, and they
  // stay unset until this method runs on the fragment.
  @Override
  public void injectMembers(EsiaAuthorizationFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(EsiaAuthorizationFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(EsiaAuthorizationFragment instance,
      EsiaAuthorizationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
