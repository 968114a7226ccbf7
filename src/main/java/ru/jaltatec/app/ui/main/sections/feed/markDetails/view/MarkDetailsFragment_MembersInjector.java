/*
 * Fills a MarkDetailsFragment's analytics and presenter fields from two providers. injectMembers
 * takes one value from each provider per call and assigns it through the static inject methods. A
 * component can also call those methods on their own with values it already holds.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.presenter.MarkDetailsPresenter;

/**
 * Assigns the fragment's fields directly, so analytics and presenter must stay non-private.
 * Injection order is analytics, then presenter.
 */
public final class MarkDetailsFragment_MembersInjector implements MembersInjector<MarkDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarkDetailsPresenter> presenterProvider;

  public MarkDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<MarkDetailsPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarkDetailsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<MarkDetailsPresenter> presenterProvider) {
    return new MarkDetailsFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MarkDetailsFragment instance) {
    // Each call asks the providers again; whether that yields a new instance depends on how the
    // providers are bound.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(MarkDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(MarkDetailsFragment instance, MarkDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
