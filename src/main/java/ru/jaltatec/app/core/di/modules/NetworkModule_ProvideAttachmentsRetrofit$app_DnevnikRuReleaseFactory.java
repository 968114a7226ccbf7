/*
 * Supplies the Retrofit used for attachments by pulling an OkHttpClient and a Converter.Factory
 * from their providers and giving both to NetworkModule. The constructor and create() only store
 * the three references. get() resolves the two dependencies, and the static provide method makes
 * the module call and checks the result for null. Nothing is cached here, so every get() repeats
 * both lookups and the module call.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies Retrofit from NetworkModule.provideAttachmentsRetrofit$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvideAttachmentsRetrofit$app_DnevnikRuReleaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideAttachmentsRetrofit$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider is asked before the converter
    // provider. If either throws, the module is never called.
    return provideAttachmentsRetrofit$app_DnevnikRuRelease(module, okHttpClientProvider.get(), converterFactoryProvider.get());
  }

  public static NetworkModule_ProvideAttachmentsRetrofit$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ProvideAttachmentsRetrofit$app_DnevnikRuReleaseFactory(module, okHttpClientProvider, converterFactoryProvider);
  }

  /**
   * Static, so code that already holds a client and converter can build the Retrofit without
   * creating a factory.
   */
  public static Retrofit provideAttachmentsRetrofit$app_DnevnikRuRelease(NetworkModule instance, OkHttpClient okHttpClient, Converter.Factory converterFactory) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentsRetrofit$app_DnevnikRuRelease(okHttpClient, converterFactory));
  }
}
