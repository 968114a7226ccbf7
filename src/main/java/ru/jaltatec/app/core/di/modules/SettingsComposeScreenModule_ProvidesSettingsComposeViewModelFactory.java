/*
 * Supplies SettingsComposeViewModel for Dagger from SettingsComposeScreenModule and passes it the
 * SettingsRepository from ru.jaltatec.app.core.storage. That type differs from the
 * ru.jaltatec.core.repository SettingsRepository that SystemModule binds to StorageImpl, so Dagger
 * resolves the two bindings separately.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingsComposeViewModel;

/**
 * Supplies SettingsComposeViewModel from SettingsComposeScreenModule.providesSettingsComposeViewModel.
 */
public final class SettingsComposeScreenModule_ProvidesSettingsComposeViewModelFactory implements Factory<SettingsComposeViewModel> {
  private final SettingsComposeScreenModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsComposeScreenModule_ProvidesSettingsComposeViewModelFactory(SettingsComposeScreenModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsComposeViewModel get() {
    // Each get() resolves the repository and asks the module for a view model. This class keeps no
    // instance, so whatever holds this factory decides whether the view model is reused.
    return providesSettingsComposeViewModel(module, settingsRepositoryProvider.get());
  }

  public static SettingsComposeScreenModule_ProvidesSettingsComposeViewModelFactory create(SettingsComposeScreenModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsComposeScreenModule_ProvidesSettingsComposeViewModelFactory(module, settingsRepositoryProvider);
  }

  public static SettingsComposeViewModel providesSettingsComposeViewModel(SettingsComposeScreenModule instance, SettingsRepository settingsRepository) {
    // A null view model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsComposeViewModel(settingsRepository));
  }
}
