/*
 * Adapts the held EsiaSelectedRegionViewModel_Factory to the EsiaSelectedRegionViewModel.Factory
 * interface by passing each create call and its SavedStateHandle to the delegate's get.
 */
package ru.jaltatec.esia.esiaSelectedRegion.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EsiaSelectedRegionViewModel_Factory_Impl implements
    EsiaSelectedRegionViewModel.Factory {
  private final EsiaSelectedRegionViewModel_Factory delegateFactory;

  EsiaSelectedRegionViewModel_Factory_Impl(EsiaSelectedRegionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EsiaSelectedRegionViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Both static methods wrap one new adapter in InstanceFactory, so every get on the returned
   * provider yields that same adapter; they differ only in the declared provider type.
   */
  public static Provider<EsiaSelectedRegionViewModel.Factory> create(
      EsiaSelectedRegionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaSelectedRegionViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EsiaSelectedRegionViewModel.Factory> createFactoryProvider(
      EsiaSelectedRegionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaSelectedRegionViewModel_Factory_Impl(delegateFactory));
  }
}
