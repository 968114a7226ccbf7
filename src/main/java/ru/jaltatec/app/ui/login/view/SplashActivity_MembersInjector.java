package ru.jaltatec.app.ui.login.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Sets the settingsRepository field of the splash screen, which counts the launches of the week.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SplashActivity_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  /**
   * Injects the {@link ru.jaltatec.app.ui.login.view.SplashActivity#settingsRepository} field.
   */
  public static void injectSettingsRepository(SplashActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
