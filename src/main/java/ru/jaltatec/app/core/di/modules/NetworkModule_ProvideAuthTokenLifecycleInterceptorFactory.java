/*
 * Supplies the auth-token-lifecycle okhttp3 Interceptor, built by NetworkModule from a
 * SettingsRepository and a JsonConverter. The constructor and create() keep the module and the two
 * providers. Each get() resolves both providers in argument order, settings first, then passes the
 * values to the static provide method. That method calls the module and turns a null result into
 * an exception. Because get() does not store its result, each call asks the module for the
 * interceptor again.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies Interceptor from NetworkModule.provideAuthTokenLifecycleInterceptor.
 */
public final class NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory(NetworkModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<JsonConverter> jsonConverterProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public Interceptor get() {
    // Both providers are queried on every call, so whatever scoping they carry decides whether the
    // same repository and converter are reused.
    return provideAuthTokenLifecycleInterceptor(module, settingsRepositoryProvider.get(), jsonConverterProvider.get());
  }

  public static NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory create(NetworkModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<JsonConverter> jsonConverterProvider) {
    return new NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory(module, settingsRepositoryProvider, jsonConverterProvider);
  }

  /**
   * Callable without a factory instance when the settings repository and converter are already in
   * hand.
   */
  public static Interceptor provideAuthTokenLifecycleInterceptor(NetworkModule instance, SettingsRepository settingsRepository, JsonConverter jsonConverter) {
    // Rejects a null interceptor with a NullPointerException before it can reach an OkHttp client
    // chain.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenLifecycleInterceptor(settingsRepository, jsonConverter));
  }
}
