/*
 * Takes an Analytics value from the provider on each injectMembers call and writes it into
 * ServiceUnavailableFragment's analytics field; injectAnalytics also accepts a ready value
 * directly. This is the field the fragment asks DI.appComponent to fill in onCreate.
 */
package ru.jaltatec.app.ui.main.general;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class ServiceUnavailableFragment_MembersInjector implements MembersInjector<ServiceUnavailableFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ServiceUnavailableFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ServiceUnavailableFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new ServiceUnavailableFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ServiceUnavailableFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(ServiceUnavailableFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
