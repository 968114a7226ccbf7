/*
 * Satisfies the SettingViewModel.Factory interface by forwarding create(savedStateHandle) to a
 * SettingViewModel_Factory. That delegate supplies the repository and constructs the ViewModel.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SettingViewModel_Factory_Impl implements SettingViewModel.Factory {
  private final SettingViewModel_Factory delegateFactory;

  SettingViewModel_Factory_Impl(SettingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Both static creators wrap one new implementation in an InstanceFactory, so every get() on the
   * returned provider yields that same factory object. They differ only in the Provider type they
   * return.
   */
  public static Provider<SettingViewModel.Factory> create(SettingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SettingViewModel.Factory> createFactoryProvider(
      SettingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingViewModel_Factory_Impl(delegateFactory));
  }
}
