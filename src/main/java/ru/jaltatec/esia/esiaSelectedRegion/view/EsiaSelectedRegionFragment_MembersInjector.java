/*
 * Fills the analytics and viewModelFactory fields of an EsiaSelectedRegionFragment from two
 * providers. injectMembers takes one value from each provider and passes it to the matching static
 * setter, which writes the field directly. Those fields must therefore be non-private and visible
 * within this package.
 */
package ru.jaltatec.esia.esiaSelectedRegion.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.esia.esiaSelectedRegion.presentation.EsiaSelectedRegionViewModel;

public final class EsiaSelectedRegionFragment_MembersInjector implements
    MembersInjector<EsiaSelectedRegionFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EsiaSelectedRegionViewModel.Factory> viewModelFactoryProvider;

  public EsiaSelectedRegionFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<EsiaSelectedRegionViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EsiaSelectedRegionFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<EsiaSelectedRegionViewModel.Factory> viewModelFactoryProvider) {
    return new EsiaSelectedRegionFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EsiaSelectedRegionFragment instance) {
    // Analytics is assigned before the view-model factory. Each provider is queried once per
    // injectMembers call, so the fragment gets whatever the providers return at that moment.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(EsiaSelectedRegionFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(EsiaSelectedRegionFragment instance,
      EsiaSelectedRegionViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
