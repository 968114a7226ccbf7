/*
 * Exposes SendGiftViewModel_Factory through the SendGiftViewModel.Factory interface used on the
 * fragment side; create(stateHandle) forwards straight to the delegate's get.
 */
package ru.jaltatec.gifts.giftSending.giftSend.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendGiftViewModel_Factory_Impl implements SendGiftViewModel.Factory {
  private final SendGiftViewModel_Factory delegateFactory;

  SendGiftViewModel_Factory_Impl(SendGiftViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendGiftViewModel create(SavedStateHandle stateHandle) {
    return delegateFactory.get(stateHandle);
  }

  // Same wrapping as createFactoryProvider; the two differ only in the Provider type they return,
  // javax.inject or dagger.internal. Each call builds a new wrapper, and the returned provider
  // always hands out that one instance.
  public static Provider<SendGiftViewModel.Factory> create(SendGiftViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SendGiftViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SendGiftViewModel.Factory> createFactoryProvider(
      SendGiftViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SendGiftViewModel_Factory_Impl(delegateFactory));
  }
}
