/*
 * Sets the analytics field of a PostDescriptionDialogFragment from a Provider that is queried anew
 * on each injectMembers call. injectAnalytics sets the field from a value supplied by the caller.
 */
package ru.jaltatec.app.ui.main.sections.feed.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class PostDescriptionDialogFragment_MembersInjector implements MembersInjector<PostDescriptionDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public PostDescriptionDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PostDescriptionDialogFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new PostDescriptionDialogFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PostDescriptionDialogFragment instance) {
    // Calls get once per injected instance, so the result depends on what the provider returns at
    // that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PostDescriptionDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
