/*
 * Adapts EsiaLinkedUsersViewModel_Factory to the EsiaLinkedUsersViewModel.Factory interface by
 * having create(handle) forward straight to the delegate's get. The two static methods wrap one
 * such adapter in a Dagger InstanceFactory, so injection code can obtain the factory through a
 * Provider.
 */
package ru.jaltatec.esia.esiaLinkedUsers.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EsiaLinkedUsersViewModel_Factory_Impl implements EsiaLinkedUsersViewModel.Factory {
  private final EsiaLinkedUsersViewModel_Factory delegateFactory;

  EsiaLinkedUsersViewModel_Factory_Impl(EsiaLinkedUsersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EsiaLinkedUsersViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  // Both static methods build the same kind of adapter and differ only in which Provider type they
  // return. Each provider hands back its single wrapped adapter on every get.
  public static Provider<EsiaLinkedUsersViewModel.Factory> create(
      EsiaLinkedUsersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaLinkedUsersViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EsiaLinkedUsersViewModel.Factory> createFactoryProvider(
      EsiaLinkedUsersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EsiaLinkedUsersViewModel_Factory_Impl(delegateFactory));
  }
}
