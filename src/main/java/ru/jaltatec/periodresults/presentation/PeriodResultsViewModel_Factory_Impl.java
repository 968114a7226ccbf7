/*
 * Adapts a PeriodResultsViewModel_Factory to the PeriodResultsViewModel.Factory interface,
 * forwarding each create call and its SavedStateHandle to the delegate's get.
 */
package ru.jaltatec.periodresults.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PeriodResultsViewModel_Factory_Impl implements PeriodResultsViewModel.Factory {
  private final PeriodResultsViewModel_Factory delegateFactory;

  PeriodResultsViewModel_Factory_Impl(PeriodResultsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PeriodResultsViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Both static methods wrap a new adapter around the same delegate and differ only in the
   * Provider type they return; the component uses createFactoryProvider.
   */
  public static Provider<PeriodResultsViewModel.Factory> create(
      PeriodResultsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PeriodResultsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PeriodResultsViewModel.Factory> createFactoryProvider(
      PeriodResultsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PeriodResultsViewModel_Factory_Impl(delegateFactory));
  }
}
