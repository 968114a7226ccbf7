/*
 * Adapts HighFiveRenewalRatingViewModel_Factory to the HighFiveRenewalRatingViewModel.Factory
 * interface that the fragment receives, passing each create straight to the delegate's get with
 * the caller's handle.
 */
package ru.jaltatec.high_five.renewal.rating.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HighFiveRenewalRatingViewModel_Factory_Impl implements HighFiveRenewalRatingViewModel.Factory {
  private final HighFiveRenewalRatingViewModel_Factory delegateFactory;

  HighFiveRenewalRatingViewModel_Factory_Impl(HighFiveRenewalRatingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HighFiveRenewalRatingViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Returns a javax.inject Provider that yields this one wrapper instance on every get.
   * createFactoryProvider below does the same but is typed as dagger.internal.Provider, which is
   * the form the component uses.
   */
  public static Provider<HighFiveRenewalRatingViewModel.Factory> create(HighFiveRenewalRatingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HighFiveRenewalRatingViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HighFiveRenewalRatingViewModel.Factory> createFactoryProvider(HighFiveRenewalRatingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HighFiveRenewalRatingViewModel_Factory_Impl(delegateFactory));
  }
}
