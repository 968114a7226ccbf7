/*
 * Builds the JsonConverter by resolving a kotlinx.serialization Json from its provider and passing
 * it to the module's provideJsonConverter. The converter therefore works with whatever Json
 * configuration that provider yields when get() runs.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import ru.jaltatec.app.core.networking.JsonConverter;

/**
 * Supplies JsonConverter from SystemModule.provideJsonConverter.
 */
public final class SystemModule_ProvideJsonConverterFactory implements Factory<JsonConverter> {
  private final SystemModule module;

  /**
   * Stored as a provider, so the Json instance is looked up on each get() rather than fixed at
   * construction.
   */
  private final Provider<Json> jsonProvider;

  public SystemModule_ProvideJsonConverterFactory(SystemModule module, Provider<Json> jsonProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public JsonConverter get() {
    // The Json is resolved first; if its provider throws, the module is never called.
    return provideJsonConverter(module, jsonProvider.get());
  }

  public static SystemModule_ProvideJsonConverterFactory create(SystemModule module, Provider<Json> jsonProvider) {
    return new SystemModule_ProvideJsonConverterFactory(module, jsonProvider);
  }

  public static JsonConverter provideJsonConverter(SystemModule instance, Json json) {
    // A null converter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonConverter(json));
  }
}
