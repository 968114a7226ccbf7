/*
 * Assigns the analytics field of a LinkChildInstructionsFirstFragment from a provider, one value
 * per injectMembers call. The static injectAnalytics lets a component set the field with a value
 * it already holds, and its annotation names the field it writes.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;

public final class LinkChildInstructionsFirstFragment_MembersInjector implements MembersInjector<LinkChildInstructionsFirstFragment> {
  private final Provider<Analytics> analyticsProvider;

  public LinkChildInstructionsFirstFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LinkChildInstructionsFirstFragment> create(Provider<Analytics> analyticsProvider) {
    return new LinkChildInstructionsFirstFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(LinkChildInstructionsFirstFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsFirstFragment.analytics")
  public static void injectAnalytics(LinkChildInstructionsFirstFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
