/*
 * Produces an Interceptor through
 * NetworkModule.providePaymentStateInterceptor$app_DnevnikRuRelease from four inputs: a
 * SettingsRepository, a Context, an ISubscriptionStateProvider and a JsonConverter. Each input is
 * resolved from its provider only when get() runs. The result has the Interceptor type that
 * NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory takes when it builds an
 * OkHttpClient.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

/**
 * Supplies Interceptor from NetworkModule.providePaymentStateInterceptor$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  /**
   * Only stores the module and the providers. The four providers have distinct types, so an
   * argument in the wrong position fails to compile instead of reaching the module.
   */
  public NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> applicationContextProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<JsonConverter> jsonConverterProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.subscriptionStateProviderProvider = subscriptionStateProviderProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public Interceptor get() {
    // The providers are asked in the order settings, context, subscription state, JSON converter
    // on every call. The module builds the interceptor again each time, because this class keeps
    // no copy.
    return providePaymentStateInterceptor$app_DnevnikRuRelease(module, settingsRepositoryProvider.get(), applicationContextProvider.get(), subscriptionStateProviderProvider.get(), jsonConverterProvider.get());
  }

  public static NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> applicationContextProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<JsonConverter> jsonConverterProvider) {
    return new NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory(module, settingsRepositoryProvider, applicationContextProvider, subscriptionStateProviderProvider, jsonConverterProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of an Interceptor, so callers
   * can rely on a non-null value.
   */
  public static Interceptor providePaymentStateInterceptor$app_DnevnikRuRelease(NetworkModule instance, SettingsRepository settingsRepository, Context applicationContext, ISubscriptionStateProvider subscriptionStateProvider, JsonConverter jsonConverter) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentStateInterceptor$app_DnevnikRuRelease(settingsRepository, applicationContext, subscriptionStateProvider, jsonConverter));
  }
}
