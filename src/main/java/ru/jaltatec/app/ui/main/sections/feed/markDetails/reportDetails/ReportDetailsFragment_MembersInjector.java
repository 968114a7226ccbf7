/*
 * Fills a ReportDetailsFragment's analytics and presenter fields from two Providers, fetching a
 * value from each on every injectMembers call. The static inject methods set a single field from a
 * value the caller already holds.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReportDetailsFragment_MembersInjector implements MembersInjector<ReportDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ReportDetailsPresenter> presenterProvider;

  public ReportDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ReportDetailsPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportDetailsFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<ReportDetailsPresenter> presenterProvider) {
    return new ReportDetailsFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReportDetailsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    // A provider that builds a new presenter on each get, such as ReportDetailsPresenter_Factory,
    // gives every injected fragment its own presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(ReportDetailsFragment instance, Analytics analytics) {
    // Both inject methods write the field directly with no null check, so a null value is stored
    // as it is.
    instance.analytics = analytics;
  }

  public static void injectPresenter(ReportDetailsFragment instance,
      ReportDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
