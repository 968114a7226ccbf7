/*
 * Exposes the delegate factory through the PickUpgradedGiftViewModel.Factory interface, forwarding
 * each create call and its SavedStateHandle to the delegate's get.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PickUpgradedGiftViewModel_Factory_Impl implements PickUpgradedGiftViewModel.Factory {
  private final PickUpgradedGiftViewModel_Factory delegateFactory;

  PickUpgradedGiftViewModel_Factory_Impl(PickUpgradedGiftViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PickUpgradedGiftViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Both static methods wrap one new instance in an InstanceFactory, so the provider hands out
   * that same object every time. They differ only in returning a javax.inject or a dagger.internal
   * Provider, and the component stores the latter.
   */
  public static Provider<PickUpgradedGiftViewModel.Factory> create(
      PickUpgradedGiftViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PickUpgradedGiftViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PickUpgradedGiftViewModel.Factory> createFactoryProvider(
      PickUpgradedGiftViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PickUpgradedGiftViewModel_Factory_Impl(delegateFactory));
  }
}
