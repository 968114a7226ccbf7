/*
 * Exposes EsiaRegionsScreenViewModel_Factory through the EsiaRegionsScreenViewModel.Factory
 * interface. create(handle) forwards to the delegate's get, so each call yields a new view model
 * built from the delegate's providers. The static create and createFactoryProvider each wrap one
 * new adapter in an InstanceFactory and differ only in the Provider type they return.
 */
package ru.jaltatec.esia.esiaRegions.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EsiaRegionsScreenViewModel_Factory_Impl implements EsiaRegionsScreenViewModel.Factory {
  private final EsiaRegionsScreenViewModel_Factory delegateFactory;

  EsiaRegionsScreenViewModel_Factory_Impl(EsiaRegionsScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EsiaRegionsScreenViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<EsiaRegionsScreenViewModel.Factory> create(
      EsiaRegionsScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaRegionsScreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EsiaRegionsScreenViewModel.Factory> createFactoryProvider(
      EsiaRegionsScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaRegionsScreenViewModel_Factory_Impl(delegateFactory));
  }
}
