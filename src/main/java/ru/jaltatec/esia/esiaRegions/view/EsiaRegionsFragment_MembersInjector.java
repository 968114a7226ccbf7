/*
 * Sets the analytics and viewModelFactory fields of EsiaRegionsFragment from two providers
 * supplied at construction. injectMembers fetches one value from each provider per call and
 * assigns analytics first, then viewModelFactory, through the static helpers. Those helpers can
 * also be called alone to fill one field. They write the fields directly, so the fields must stay
 * non-private and keep these names for the fragment to be injected.
 */
package ru.jaltatec.esia.esiaRegions.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.esia.esiaRegions.presentation.EsiaRegionsScreenViewModel;

public final class EsiaRegionsFragment_MembersInjector implements MembersInjector<EsiaRegionsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EsiaRegionsScreenViewModel.Factory> viewModelFactoryProvider;

  public EsiaRegionsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<EsiaRegionsScreenViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EsiaRegionsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<EsiaRegionsScreenViewModel.Factory> viewModelFactoryProvider) {
    return new EsiaRegionsFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EsiaRegionsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.esia.esiaRegions.view.EsiaRegionsFragment.analytics")
  public static void injectAnalytics(EsiaRegionsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ru.jaltatec.esia.esiaRegions.view.EsiaRegionsFragment.viewModelFactory")
  public static void injectViewModelFactory(EsiaRegionsFragment instance,
      EsiaRegionsScreenViewModel.Factory viewModelFactory) {
    // Assigns without checks, so a second injection overwrites the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
