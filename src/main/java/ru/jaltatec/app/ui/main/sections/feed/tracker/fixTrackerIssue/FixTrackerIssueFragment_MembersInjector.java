/*
 * Assigns the analytics field of a FixTrackerIssueFragment from a provider, reading one value per
 * injectMembers call. DaggerFixTrackerIssueScreenComponent calls the static injectAnalytics
 * directly, with the analytics from its dependencies.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;

public final class FixTrackerIssueFragment_MembersInjector implements MembersInjector<FixTrackerIssueFragment> {
  private final Provider<Analytics> analyticsProvider;

  public FixTrackerIssueFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FixTrackerIssueFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new FixTrackerIssueFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FixTrackerIssueFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the Kotlin field that this static setter writes.
   */
  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.FixTrackerIssueFragment.analytics")
  public static void injectAnalytics(FixTrackerIssueFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
