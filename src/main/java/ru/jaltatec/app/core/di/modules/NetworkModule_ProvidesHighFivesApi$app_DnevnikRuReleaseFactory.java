/*
 * Supplies HighFiveApi for Dagger from NetworkModule.providesHighFivesApi$app_DnevnikRuRelease,
 * which takes the DnevnikApi resolved from apiProvider. The method name uses the plural HighFives
 * while the type is HighFiveApi, and both must match the module method exactly.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.high_five.main.HighFiveApi;

/**
 * Supplies HighFiveApi from NetworkModule.providesHighFivesApi$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvidesHighFivesApi$app_DnevnikRuReleaseFactory implements Factory<HighFiveApi> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesHighFivesApi$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public HighFiveApi get() {
    // Resolves the API and calls the module on every get(); nothing is cached here.
    return providesHighFivesApi$app_DnevnikRuRelease(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesHighFivesApi$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesHighFivesApi$app_DnevnikRuReleaseFactory(module, apiProvider);
  }

  public static HighFiveApi providesHighFivesApi$app_DnevnikRuRelease(NetworkModule instance, DnevnikApi api) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesHighFivesApi$app_DnevnikRuRelease(api));
  }
}
