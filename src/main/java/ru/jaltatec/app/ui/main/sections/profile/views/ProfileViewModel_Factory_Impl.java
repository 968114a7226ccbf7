/*
 * Adapts ProfileViewModel_Factory to the ProfileViewModel.Factory interface. Each static method
 * wraps one new adapter in an InstanceFactory provider, which returns that same adapter every time
 * it is asked.
 */
package ru.jaltatec.app.ui.main.sections.profile.views;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Exposes the factory through the ProfileViewModel.Factory interface. create forwards straight to
 * delegateFactory.get.
 */
public final class ProfileViewModel_Factory_Impl implements ProfileViewModel.Factory {
  private final ProfileViewModel_Factory delegateFactory;

  ProfileViewModel_Factory_Impl(ProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Both static methods build the same wrapper. They differ only in the returned provider type:
   * javax.inject.Provider here and dagger.internal.Provider below.
   */
  public static Provider<ProfileViewModel.Factory> create(ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProfileViewModel.Factory> createFactoryProvider(
      ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModel_Factory_Impl(delegateFactory));
  }
}
