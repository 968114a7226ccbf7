/*
 * Sets the analytics field of a ViewImagesFragment from a Provider that is queried anew on each
 * injectMembers call. injectAnalytics assigns the field from a value supplied by the caller.
 */
package ru.jaltatec.app.ui.main.sections.feed.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class ViewImagesFragment_MembersInjector implements MembersInjector<ViewImagesFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ViewImagesFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ViewImagesFragment> create(Provider<Analytics> analyticsProvider) {
    return new ViewImagesFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ViewImagesFragment instance) {
    // Calls get once per fragment, so each one receives whatever the provider returns at that
    // moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(ViewImagesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
