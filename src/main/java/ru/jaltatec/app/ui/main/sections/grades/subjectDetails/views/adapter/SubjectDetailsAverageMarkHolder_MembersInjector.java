/*
 * Fills the settingsRepository field of a SubjectDetailsAverageMarkHolder. The provider is
 * captured once at construction. Each injectMembers call asks it for a value and passes that to
 * the static setter, which can also be called directly with a repository already at hand.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.storage.SettingsRepository;

public final class SubjectDetailsAverageMarkHolder_MembersInjector implements MembersInjector<SubjectDetailsAverageMarkHolder> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SubjectDetailsAverageMarkHolder_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<SubjectDetailsAverageMarkHolder> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SubjectDetailsAverageMarkHolder_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SubjectDetailsAverageMarkHolder instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectSettingsRepository(SubjectDetailsAverageMarkHolder instance,
      SettingsRepository settingsRepository) {
    // Plain field write with no checks, so a null repository is stored as is.
    instance.settingsRepository = settingsRepository;
  }
}
