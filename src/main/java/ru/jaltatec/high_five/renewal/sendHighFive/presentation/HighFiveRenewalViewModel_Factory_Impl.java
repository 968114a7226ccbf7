/*
 * Adapts the view-model factory to the HighFiveRenewalViewModel.Factory interface. Callers create
 * a view model from just a SavedStateHandle, while the injected services come from the delegate.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger implementation
 */
public final class HighFiveRenewalViewModel_Factory_Impl implements HighFiveRenewalViewModel.Factory {
  private final HighFiveRenewalViewModel_Factory delegateFactory;

  HighFiveRenewalViewModel_Factory_Impl(HighFiveRenewalViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HighFiveRenewalViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  /**
   * Both static methods build one wrapper and return a provider that yields that same instance on
   * every get; they differ only in the declared Provider type.
   */
  public static Provider<HighFiveRenewalViewModel.Factory> create(
      HighFiveRenewalViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HighFiveRenewalViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HighFiveRenewalViewModel.Factory> createFactoryProvider(
      HighFiveRenewalViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HighFiveRenewalViewModel_Factory_Impl(delegateFactory));
  }
}
