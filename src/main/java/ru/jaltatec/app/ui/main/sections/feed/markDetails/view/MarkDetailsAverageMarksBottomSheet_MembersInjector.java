/*
 * Sets the analytics field of a MarkDetailsAverageMarksBottomSheet from a Dagger Provider, asking
 * the provider for a value on each injectMembers call.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class MarkDetailsAverageMarksBottomSheet_MembersInjector implements MembersInjector<MarkDetailsAverageMarksBottomSheet> {
  private final Provider<Analytics> analyticsProvider;

  public MarkDetailsAverageMarksBottomSheet_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MarkDetailsAverageMarksBottomSheet> create(
      Provider<Analytics> analyticsProvider) {
    return new MarkDetailsAverageMarksBottomSheet_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MarkDetailsAverageMarksBottomSheet instance) {
    // get is called at injection time, not in the constructor, so the Provider alone decides
    // whether sheets share one Analytics.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(MarkDetailsAverageMarksBottomSheet instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
