/*
 * Adapts HighFiveViewModel_Factory to the HighFiveViewModel.Factory interface, so callers supply
 * only a SavedStateHandle and create delegates to get(handle). Both static methods wrap one new
 * adapter in an InstanceFactory. They differ only in returning a javax.inject or a dagger.internal
 * Provider type.
 */
package ru.jaltatec.high_five.sendHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HighFiveViewModel_Factory_Impl implements HighFiveViewModel.Factory {
  private final HighFiveViewModel_Factory delegateFactory;

  HighFiveViewModel_Factory_Impl(HighFiveViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HighFiveViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<HighFiveViewModel.Factory> create(HighFiveViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HighFiveViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HighFiveViewModel.Factory> createFactoryProvider(
      HighFiveViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HighFiveViewModel_Factory_Impl(delegateFactory));
  }
}
