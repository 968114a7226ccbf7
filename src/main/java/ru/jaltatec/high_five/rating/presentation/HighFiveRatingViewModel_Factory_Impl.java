/*
 * Adapts HighFiveRatingViewModel_Factory to the HighFiveRatingViewModel.Factory interface, so a
 * caller passes only a SavedStateHandle and every other dependency comes from the wrapped factory.
 * The static methods wrap one adapter in Dagger's InstanceFactory, which hands back that same
 * adapter on every get.
 */
package ru.jaltatec.high_five.rating.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HighFiveRatingViewModel_Factory_Impl implements HighFiveRatingViewModel.Factory {
  private final HighFiveRatingViewModel_Factory delegateFactory;

  HighFiveRatingViewModel_Factory_Impl(HighFiveRatingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HighFiveRatingViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  // Both static methods build the same adapter; they differ only in whether they return a
  // javax.inject or a dagger.internal Provider.
  public static Provider<HighFiveRatingViewModel.Factory> create(
      HighFiveRatingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HighFiveRatingViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HighFiveRatingViewModel.Factory> createFactoryProvider(
      HighFiveRatingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HighFiveRatingViewModel_Factory_Impl(delegateFactory));
  }
}
