/*
 * Supplies a SettingsRepository by forwarding to SystemModule.provideSettingsRepository. The
 * factory keeps the module and three providers. Each get() pulls a SharedPreferences, a
 * JsonConverter and a PublishSubject<Object> from those providers and hands all three to the
 * static helper, which calls the module and rejects a null result.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.core.repository.SettingsRepository;

public final class SystemModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final SystemModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<PublishSubject<Object>> appSettingsChangeProvider;

  public SystemModule_ProvideSettingsRepositoryFactory(SystemModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<PublishSubject<Object>> appSettingsChangeProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.appSettingsChangeProvider = appSettingsChangeProvider;
  }

  @Override
  public SettingsRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order preferences,
    // converter, subject. Nothing is cached here, so each call may build a new repository unless a
    // provider or the module hands back a shared instance.
    return provideSettingsRepository(module, sharedPreferencesProvider.get(), jsonConverterProvider.get(), appSettingsChangeProvider.get());
  }

  public static SystemModule_ProvideSettingsRepositoryFactory create(SystemModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<PublishSubject<Object>> appSettingsChangeProvider) {
    return new SystemModule_ProvideSettingsRepositoryFactory(module, sharedPreferencesProvider, jsonConverterProvider, appSettingsChangeProvider);
  }

  public static SettingsRepository provideSettingsRepository(SystemModule instance,
      SharedPreferences sharedPreferences, JsonConverter jsonConverter,
      PublishSubject<Object> appSettingsChange) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(sharedPreferences, jsonConverter, appSettingsChange));
  }
}
