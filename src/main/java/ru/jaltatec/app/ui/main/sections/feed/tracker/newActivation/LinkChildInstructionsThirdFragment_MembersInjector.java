/*
 * Fills the analytics field of LinkChildInstructionsThirdFragment from a provider given at
 * construction. injectMembers takes a new value from the provider on each call and passes it to
 * the static injectAnalytics, which can also be used alone.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;

public final class LinkChildInstructionsThirdFragment_MembersInjector implements MembersInjector<LinkChildInstructionsThirdFragment> {
  private final Provider<Analytics> analyticsProvider;

  public LinkChildInstructionsThirdFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LinkChildInstructionsThirdFragment> create(Provider<Analytics> analyticsProvider) {
    return new LinkChildInstructionsThirdFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(LinkChildInstructionsThirdFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsThirdFragment.analytics")
  public static void injectAnalytics(LinkChildInstructionsThirdFragment instance, Analytics analytics) {
    // Assigns the field directly, so it must stay visible to this package.
    instance.analytics = analytics;
  }
}
