/*
 * Sets the viewModel field of a SettingsComposeFragment to a SettingsComposeViewModel taken from a
 * provider. The view model object itself is injected, not a factory. It is requested from the
 * provider on each injectMembers call and written by the static injectViewModel.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsComposeFragment_MembersInjector implements MembersInjector<SettingsComposeFragment> {
  private final Provider<SettingsComposeViewModel> viewModelProvider;

  public SettingsComposeFragment_MembersInjector(
      Provider<SettingsComposeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SettingsComposeFragment> create(
      Provider<SettingsComposeViewModel> viewModelProvider) {
    return new SettingsComposeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SettingsComposeFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SettingsComposeFragment instance,
      SettingsComposeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
