/*
 * Fills the analytics and subscriptionStateProvider fields of TrackerOnBoardingFragment. The
 * providers are fixed at construction. injectMembers takes one value from each on every call, in
 * that order, and passes them to the static setters, which can also be called alone with ready
 * values.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class TrackerOnBoardingFragment_MembersInjector implements MembersInjector<TrackerOnBoardingFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  public TrackerOnBoardingFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
  }

  public static MembersInjector<TrackerOnBoardingFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    return new TrackerOnBoardingFragment_MembersInjector(analyticsProvider, subscriptionStateProvider);
  }

  /**
   * New values are requested on each call, so whether fragments share instances depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(TrackerOnBoardingFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSubscriptionStateProvider(instance, subscriptionStateProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.TrackerOnBoardingFragment.analytics")
  public static void injectAnalytics(TrackerOnBoardingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Assigns the field directly, so the fragment's property must stay a non-private lateinit for
   * this assignment to compile.
   */
  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.TrackerOnBoardingFragment.subscriptionStateProvider")
  public static void injectSubscriptionStateProvider(TrackerOnBoardingFragment instance,
      ISubscriptionStateProvider subscriptionStateProvider) {
    instance.subscriptionStateProvider = subscriptionStateProvider;
  }
}
