/*
 * Sets a ChildrenLocationInfoHolder's settingsRepository field from a Dagger provider. create
 * stores the provider. Each injectMembers call reads one value from it and passes that value to
 * the static setter, which assigns the holder's field directly.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter;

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
    // The provider is read once per holder injected, not once when the injector is made.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  /**
   * The field must be visible to this package, because the setter assigns it without a setter
   * method on the holder.
   */
  public static void injectSettingsRepository(ChildrenLocationInfoHolder instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
