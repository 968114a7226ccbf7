/*
 * Supplies the Retrofit Converter.Factory that NetworkModule builds from a kotlinx Json instance.
 * The constructor and create() store the module and the Json provider. get() resolves Json and
 * hands it to the static provide method, which invokes the module and checks for null. Every get()
 * repeats this, since nothing is cached.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import retrofit2.Converter;

/**
 * Supplies Converter.Factory from NetworkModule.provideConverterFactory$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  private final Provider<Json> jsonProvider;

  public NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<Json> jsonProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // Json is looked up at call time, so the factory can be built before the Json binding is
    // ready.
    return provideConverterFactory$app_DnevnikRuRelease(module, jsonProvider.get());
  }

  public static NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<Json> jsonProvider) {
    return new NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory(module, jsonProvider);
  }

  /**
   * Usable without a factory instance when a Json object is already available.
   */
  public static Converter.Factory provideConverterFactory$app_DnevnikRuRelease(NetworkModule instance, Json json) {
    // A null converter factory from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory$app_DnevnikRuRelease(json));
  }
}
