/*
 * Adapts RewardViewModel_Factory to the RewardViewModel.Factory interface by forwarding
 * create(SavedStateHandle) to the delegate's get. Both static methods wrap a new adapter in an
 * InstanceFactory and differ only in the Provider type they return.
 */
package ru.jaltatec.rewards.rewardsScreen.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RewardViewModel_Factory_Impl implements RewardViewModel.Factory {
  private final RewardViewModel_Factory delegateFactory;

  RewardViewModel_Factory_Impl(RewardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RewardViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<RewardViewModel.Factory> create(RewardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RewardViewModel_Factory_Impl(delegateFactory));
  }

  // Same wrapping as create above, but typed as dagger.internal.Provider, which is the form
  // DaggerRewardScreenComponent stores.
  public static dagger.internal.Provider<RewardViewModel.Factory> createFactoryProvider(
      RewardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RewardViewModel_Factory_Impl(delegateFactory));
  }
}
