/*
 * Fills RewardFragment's analytics and viewModelFactory fields. The instance form, built by
 * create, pulls each value from its provider on every injectMembers call, analytics first. The
 * static injectX methods assign a value directly, which is how DaggerRewardScreenComponent uses
 * this class. Because the fields are assigned from outside RewardFragment, they cannot be private
 * there.
 */
package ru.jaltatec.rewards.rewardsScreen.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.rewards.rewardsScreen.presentation.RewardViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RewardFragment_MembersInjector implements MembersInjector<RewardFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RewardViewModel.Factory> viewModelFactoryProvider;

  public RewardFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<RewardViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RewardFragment> create(Provider<Analytics> analyticsProvider,
      Provider<RewardViewModel.Factory> viewModelFactoryProvider) {
    return new RewardFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RewardFragment instance) {
    // Both providers are queried on every call; nothing is cached between injections.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(RewardFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(RewardFragment instance,
      RewardViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
