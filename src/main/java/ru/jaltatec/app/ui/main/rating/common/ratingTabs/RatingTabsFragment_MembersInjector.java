/*
 * Sets the analytics field of a RatingTabsFragment from a provider. injectMembers fetches one
 * value per call and hands it to the static injectAnalytics, which can also be called alone.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingTabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingTabsFragment_MembersInjector implements MembersInjector<RatingTabsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RatingTabsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RatingTabsFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new RatingTabsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RatingTabsFragment instance) {
    // get is called on every injection, so the provider's scoping decides whether fragments share
    // one Analytics instance.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(RatingTabsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
