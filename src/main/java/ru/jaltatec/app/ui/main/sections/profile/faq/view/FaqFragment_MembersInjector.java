/*
 * A Dagger MembersInjector that fills FaqFragment's analytics and viewModelFactory fields from two
 * providers. injectMembers calls get on each provider once per call, analytics first, and hands
 * the values to the static inject methods. Each inject method is a plain field assignment, so it
 * works only because the Kotlin lateinit properties expose non-private backing fields.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.profile.faq.presentation.FaqViewModel;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FaqViewModel.Factory> viewModelFactoryProvider;

  public FaqFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FaqViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FaqFragment> create(Provider<Analytics> analyticsProvider,
      Provider<FaqViewModel.Factory> viewModelFactoryProvider) {
    return new FaqFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FaqFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(FaqFragment instance,
      FaqViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
