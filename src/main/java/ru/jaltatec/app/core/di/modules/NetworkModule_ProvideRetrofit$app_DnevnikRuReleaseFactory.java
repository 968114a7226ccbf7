/*
 * Creates a Retrofit instance from an OkHttpClient and a Converter.Factory through
 * NetworkModule.provideRetrofit$app_DnevnikRuRelease. Its OkHttpClient input is the type that
 * NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory returns. Its Retrofit output is
 * the input type of NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies Retrofit from NetworkModule.provideRetrofit$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the converter factory; a failure in either stops the call
    // before the module is reached.
    return provideRetrofit$app_DnevnikRuRelease(module, okHttpClientProvider.get(), converterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory(module, okHttpClientProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofit$app_DnevnikRuRelease(NetworkModule instance, OkHttpClient okHttpClient, Converter.Factory converterFactory) {
    // A null Retrofit from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$app_DnevnikRuRelease(okHttpClient, converterFactory));
  }
}
