/*
 * Adapts EsiaManualAccountLinkViewModel_Factory to the EsiaManualAccountLinkViewModel.Factory
 * interface, so callers holding only a SavedStateHandle can get a view model; create(handle)
 * forwards straight to the delegate's get. Both static methods wrap one new adapter in an
 * InstanceFactory, which returns that same adapter object on every get.
 */
package ru.jaltatec.esia.esiaManualAccountLink.presenntation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EsiaManualAccountLinkViewModel_Factory_Impl implements EsiaManualAccountLinkViewModel.Factory {
  private final EsiaManualAccountLinkViewModel_Factory delegateFactory;

  EsiaManualAccountLinkViewModel_Factory_Impl(EsiaManualAccountLinkViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EsiaManualAccountLinkViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<EsiaManualAccountLinkViewModel.Factory> create(
      EsiaManualAccountLinkViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaManualAccountLinkViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create(delegateFactory), but typed as dagger.internal.Provider for callers that need
   * that interface.
   */
  public static dagger.internal.Provider<EsiaManualAccountLinkViewModel.Factory> createFactoryProvider(
      EsiaManualAccountLinkViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaManualAccountLinkViewModel_Factory_Impl(delegateFactory));
  }
}
