/*
 * Adapts MyGiftsViewModel_Factory to the MyGiftsViewModel.Factory interface. create forwards the
 * SavedStateHandle to the delegate's get, which supplies the injected dependencies.
 */
package ru.jaltatec.gifts.myGifts.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MyGiftsViewModel_Factory_Impl implements MyGiftsViewModel.Factory {
  private final MyGiftsViewModel_Factory delegateFactory;

  MyGiftsViewModel_Factory_Impl(MyGiftsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyGiftsViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Both static methods wrap one new Impl in InstanceFactory, so every get returns that same
   * object. They differ only in whether a javax.inject or a dagger.internal Provider is returned.
   */
  public static Provider<MyGiftsViewModel.Factory> create(MyGiftsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MyGiftsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MyGiftsViewModel.Factory> createFactoryProvider(
      MyGiftsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MyGiftsViewModel_Factory_Impl(delegateFactory));
  }
}
