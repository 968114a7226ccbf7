/*
 * Builds ReportDetailsPresenter objects from a subscription state provider and the Application,
 * both pulled from Providers. create only stores the two providers, so nothing is resolved until
 * get is called. Each get asks both providers again and returns a new presenter. newInstance
 * builds a presenter from values the caller already has.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.core.utils.ISubscriptionStateProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportDetailsPresenter_Factory implements Factory<ReportDetailsPresenter> {
  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<Application> applicationProvider;

  public ReportDetailsPresenter_Factory(
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<Application> applicationProvider) {
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportDetailsPresenter get() {
    // Dependencies are fetched in argument order: subscription state first, then the application.
    return newInstance(subscriptionStateProvider.get(), applicationProvider.get());
  }

  public static ReportDetailsPresenter_Factory create(
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<Application> applicationProvider) {
    return new ReportDetailsPresenter_Factory(subscriptionStateProvider, applicationProvider);
  }

  public static ReportDetailsPresenter newInstance(
      ISubscriptionStateProvider subscriptionStateProvider, Application application) {
    return new ReportDetailsPresenter(subscriptionStateProvider, application);
  }
}
