/*
 * Adapts PickGiftReceiverViewModel_Factory to the PickGiftReceiverViewModel.Factory interface. Its
 * create method forwards the SavedStateHandle to the delegate's get.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PickGiftReceiverViewModel_Factory_Impl implements PickGiftReceiverViewModel.Factory {
  private final PickGiftReceiverViewModel_Factory delegateFactory;

  PickGiftReceiverViewModel_Factory_Impl(PickGiftReceiverViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PickGiftReceiverViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  // This and createFactoryProvider below each wrap a new adapter in InstanceFactory. They differ
  // only in the Provider type they return, and the component uses createFactoryProvider. Either
  // way, the returned provider yields that one adapter on every get.
  public static Provider<PickGiftReceiverViewModel.Factory> create(
      PickGiftReceiverViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PickGiftReceiverViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PickGiftReceiverViewModel.Factory> createFactoryProvider(
      PickGiftReceiverViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PickGiftReceiverViewModel_Factory_Impl(delegateFactory));
  }
}
