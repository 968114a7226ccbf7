/*
 * Adapts the module's presenter method to Dagger's Provider interface for LoginPresenter. It holds
 * one provider per argument. On each get it pulls a value from every provider and hands them, with
 * the module, to the static providesLoginPresenter, which rejects a null result. Nothing is cached
 * here, so each get yields whatever a fresh module call returns.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.ui.login.presentation.LoginPresenter;
import ru.jaltatec.core.repository.LoginRepository;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies LoginPresenter from LoginScreenModule.providesLoginPresenter.
 */
public final class LoginScreenModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginScreenModule module;

  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<Context> applicationContextProvider;

  public LoginScreenModule_ProvidesLoginPresenterFactory(LoginScreenModule module, Provider<LoginRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<JsonConverter> jsonConverterProvider, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are read left to right in the module method's parameter order: repository,
    // settings, JSON converter, then application context. A provider that throws stops the call
    // before the module runs.
    return providesLoginPresenter(module, repositoryProvider.get(), settingsRepositoryProvider.get(), jsonConverterProvider.get(), applicationContextProvider.get());
  }

  public static LoginScreenModule_ProvidesLoginPresenterFactory create(LoginScreenModule module, Provider<LoginRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<JsonConverter> jsonConverterProvider, Provider<Context> applicationContextProvider) {
    return new LoginScreenModule_ProvidesLoginPresenterFactory(module, repositoryProvider, settingsRepositoryProvider, jsonConverterProvider, applicationContextProvider);
  }

  /**
   * Static, so code that already holds the four values can build the presenter without provider
   * objects. A null from the module raises a NullPointerException instead of reaching the
   * injection site.
   */
  public static LoginPresenter providesLoginPresenter(LoginScreenModule instance, LoginRepository repository, SettingsRepository settingsRepository, JsonConverter jsonConverter, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginPresenter(repository, settingsRepository, jsonConverter, applicationContext));
  }
}
