/*
 * Adapts SendUpgradedGiftViewModel.Factory to SendUpgradedGiftViewModel_Factory: create(handle)
 * just forwards the handle to the delegate's get.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendUpgradedGiftViewModel_Factory_Impl implements SendUpgradedGiftViewModel.Factory {
  private final SendUpgradedGiftViewModel_Factory delegateFactory;

  SendUpgradedGiftViewModel_Factory_Impl(SendUpgradedGiftViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendUpgradedGiftViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Same as createFactoryProvider but typed as a javax.inject Provider. The InstanceFactory
   * returns this one wrapper on every get.
   */
  public static Provider<SendUpgradedGiftViewModel.Factory> create(
      SendUpgradedGiftViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SendUpgradedGiftViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Called from the component's initialize, which stores the dagger.internal Provider form.
   */
  public static dagger.internal.Provider<SendUpgradedGiftViewModel.Factory> createFactoryProvider(
      SendUpgradedGiftViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SendUpgradedGiftViewModel_Factory_Impl(delegateFactory));
  }
}
