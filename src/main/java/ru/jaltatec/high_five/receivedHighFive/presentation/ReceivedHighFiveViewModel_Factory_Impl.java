/*
 * Adapts ReceivedHighFiveViewModel_Factory to the ReceivedHighFiveViewModel.Factory interface by
 * forwarding each create call to the delegate's get. Both static methods wrap one new adapter in
 * an InstanceFactory, so the returned provider hands out that same adapter on every get.
 */
package ru.jaltatec.high_five.receivedHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ReceivedHighFiveViewModel_Factory_Impl implements ReceivedHighFiveViewModel.Factory {
  private final ReceivedHighFiveViewModel_Factory delegateFactory;

  ReceivedHighFiveViewModel_Factory_Impl(ReceivedHighFiveViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReceivedHighFiveViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ReceivedHighFiveViewModel.Factory> create(
      ReceivedHighFiveViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReceivedHighFiveViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create but typed as a dagger.internal.Provider; this is the variant the screen
   * component calls.
   */
  public static dagger.internal.Provider<ReceivedHighFiveViewModel.Factory> createFactoryProvider(
      ReceivedHighFiveViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReceivedHighFiveViewModel_Factory_Impl(delegateFactory));
  }
}
