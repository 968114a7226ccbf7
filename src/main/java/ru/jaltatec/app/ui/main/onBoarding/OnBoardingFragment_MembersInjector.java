/*
 * Writes analytics and then the subscription state provider into an OnBoardingFragment, taking one
 * value from each provider per injectMembers call; the static setters accept ready values
 * directly. These are the two fields the fragment asks DI.appComponent to fill in onCreate, and
 * openNext reads the subscription state from the second.
 */
package ru.jaltatec.app.ui.main.onBoarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Despite its name, this holds a Provider, and its get() returns the ISubscriptionStateProvider.
   */
  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  public OnBoardingFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
  }

  public static MembersInjector<OnBoardingFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    return new OnBoardingFragment_MembersInjector(analyticsProvider, subscriptionStateProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSubscriptionStateProvider(instance, subscriptionStateProvider.get());
  }

  public static void injectAnalytics(OnBoardingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSubscriptionStateProvider(OnBoardingFragment instance,
      ISubscriptionStateProvider subscriptionStateProvider) {
    instance.subscriptionStateProvider = subscriptionStateProvider;
  }
}
