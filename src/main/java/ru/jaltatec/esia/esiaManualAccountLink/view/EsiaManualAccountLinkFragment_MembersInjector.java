/*
 * Injects two fields of EsiaManualAccountLinkFragment, analytics and viewModelFactory, from
 * providers captured at construction. injectMembers reads each provider once per call and writes
 * the results in that order through the static helpers. Other code can also call those helpers
 * directly to set a single field. The helpers assign the fields by name, so those fields must stay
 * non-private within this package.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.esia.esiaManualAccountLink.presenntation.EsiaManualAccountLinkViewModel;

public final class EsiaManualAccountLinkFragment_MembersInjector implements MembersInjector<EsiaManualAccountLinkFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EsiaManualAccountLinkViewModel.Factory> viewModelFactoryProvider;

  public EsiaManualAccountLinkFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<EsiaManualAccountLinkViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EsiaManualAccountLinkFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<EsiaManualAccountLinkViewModel.Factory> viewModelFactoryProvider) {
    return new EsiaManualAccountLinkFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EsiaManualAccountLinkFragment instance) {
    // The provided values are not checked; whatever each provider returns is stored as is.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.esia.esiaManualAccountLink.view.EsiaManualAccountLinkFragment.analytics")
  public static void injectAnalytics(EsiaManualAccountLinkFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ru.jaltatec.esia.esiaManualAccountLink.view.EsiaManualAccountLinkFragment.viewModelFactory")
  public static void injectViewModelFactory(EsiaManualAccountLinkFragment instance,
      EsiaManualAccountLinkViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
