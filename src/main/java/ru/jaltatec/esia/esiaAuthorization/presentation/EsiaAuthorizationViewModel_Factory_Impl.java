/*
 * Adapts EsiaAuthorizationViewModel_Factory to the one-argument EsiaAuthorizationViewModel.Factory
 * interface, so callers pass only a SavedStateHandle and the repositories come from the wrapped
 * factory's providers. Both static methods wrap one new adapter in a Dagger InstanceFactory, which
 * returns that same adapter on every get.
 */
package ru.jaltatec.esia.esiaAuthorization.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EsiaAuthorizationViewModel_Factory_Impl implements EsiaAuthorizationViewModel.Factory {
  private final EsiaAuthorizationViewModel_Factory delegateFactory;

  EsiaAuthorizationViewModel_Factory_Impl(EsiaAuthorizationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EsiaAuthorizationViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<EsiaAuthorizationViewModel.Factory> create(
      EsiaAuthorizationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaAuthorizationViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, but typed as Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<EsiaAuthorizationViewModel.Factory> createFactoryProvider(
      EsiaAuthorizationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaAuthorizationViewModel_Factory_Impl(delegateFactory));
  }
}
