/*
 * Supplies an okhttp3 Interceptor that NetworkModule creates from a SettingsRepository, using the
 * module method named in the class. The module and the settings provider are stored at
 * construction. get() resolves the repository and passes it with the module to the static provide
 * method. That method calls the module and throws on a null result. Since no result is kept, each
 * get() asks the module again.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies Interceptor from NetworkModule.provideCrashlyticsErrorsInterceptor$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public Interceptor get() {
    // The settings repository is requested on every call, so its provider's scoping decides
    // whether the same repository is reused.
    return provideCrashlyticsErrorsInterceptor$app_DnevnikRuRelease(module, settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory(module, settingsRepositoryProvider);
  }

  /**
   * Static, so the interceptor can be built directly from a module and a repository without going
   * through get().
   */
  public static Interceptor provideCrashlyticsErrorsInterceptor$app_DnevnikRuRelease(NetworkModule instance, SettingsRepository settingsRepository) {
    // Null from the module ends in a NullPointerException instead of a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsErrorsInterceptor$app_DnevnikRuRelease(settingsRepository));
  }
}
