/*
 * Adapts the stateless AskHighFiveViewModel_Factory to the AskHighFiveViewModel.Factory interface,
 * so a caller that holds only the interface can pass a SavedStateHandle and get back a new view
 * model.
 */
package ru.jaltatec.high_five.askHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AskHighFiveViewModel_Factory_Impl implements AskHighFiveViewModel.Factory {
  private final AskHighFiveViewModel_Factory delegateFactory;

  AskHighFiveViewModel_Factory_Impl(AskHighFiveViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AskHighFiveViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<AskHighFiveViewModel.Factory> create(
      AskHighFiveViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AskHighFiveViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same wrapping as create above but returns Dagger's own Provider type; InstanceFactory
   * returns this one wrapper from every get.
   */
  public static dagger.internal.Provider<AskHighFiveViewModel.Factory> createFactoryProvider(
      AskHighFiveViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AskHighFiveViewModel_Factory_Impl(delegateFactory));
  }
}
