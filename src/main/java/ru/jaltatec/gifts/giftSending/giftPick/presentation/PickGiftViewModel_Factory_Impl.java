/*
 * Adapts PickGiftViewModel_Factory to the PickGiftViewModel.Factory interface by forwarding
 * create(handle) to the delegate's get(handle).
 */
package ru.jaltatec.gifts.giftSending.giftPick.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PickGiftViewModel_Factory_Impl implements PickGiftViewModel.Factory {
  private final PickGiftViewModel_Factory delegateFactory;

  PickGiftViewModel_Factory_Impl(PickGiftViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PickGiftViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Both static methods wrap one new adapter in InstanceFactory, so every get() on the returned
   * provider yields that same adapter. They differ only in whether a javax.inject or a
   * dagger.internal Provider is returned.
   */
  public static Provider<PickGiftViewModel.Factory> create(
      PickGiftViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PickGiftViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PickGiftViewModel.Factory> createFactoryProvider(
      PickGiftViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PickGiftViewModel_Factory_Impl(delegateFactory));
  }
}
