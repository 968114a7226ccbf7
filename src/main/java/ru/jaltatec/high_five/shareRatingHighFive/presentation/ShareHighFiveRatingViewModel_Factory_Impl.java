/*
 * Implements the view model's Factory interface by delegating create to a
 * ShareHighFiveRatingViewModel_Factory, so callers pass only a SavedStateHandle. Both static
 * methods wrap one new instance in an InstanceFactory, whose get returns that same object every
 * time. They differ only in the Provider type they return: javax.inject or dagger.internal.
 */
package ru.jaltatec.high_five.shareRatingHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ShareHighFiveRatingViewModel_Factory_Impl implements ShareHighFiveRatingViewModel.Factory {
  private final ShareHighFiveRatingViewModel_Factory delegateFactory;

  ShareHighFiveRatingViewModel_Factory_Impl(ShareHighFiveRatingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShareHighFiveRatingViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ShareHighFiveRatingViewModel.Factory> create(
      ShareHighFiveRatingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShareHighFiveRatingViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ShareHighFiveRatingViewModel.Factory> createFactoryProvider(
      ShareHighFiveRatingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShareHighFiveRatingViewModel_Factory_Impl(delegateFactory));
  }
}
