/*
 * Gives a ChildrenLocationInfoHolder its SettingsRepository from a Dagger provider. create acts as
 * the factory, and injectMembers performs the single field write.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.view.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.storage.SettingsRepository;

public final class ChildrenLocationInfoHolder_MembersInjector implements MembersInjector<ChildrenLocationInfoHolder> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ChildrenLocationInfoHolder_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<ChildrenLocationInfoHolder> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ChildrenLocationInfoHolder_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ChildrenLocationInfoHolder instance) {
    // Reads the provider once for each holder injected.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  /**
   * Assigns the holder's field directly, so that field must stay visible to this package.
   */
  public static void injectSettingsRepository(ChildrenLocationInfoHolder instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
