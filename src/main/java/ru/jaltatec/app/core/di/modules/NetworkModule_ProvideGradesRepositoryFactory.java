/*
 * Delivers a GradesRepository built by NetworkModule from a DnevnikApi. The constructor and
 * create() keep the module and the API provider. get() resolves the API, and the static provide
 * method calls the module and null-checks the result. Since nothing is cached, each get() calls
 * the module again.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository;

/**
 * Supplies GradesRepository from NetworkModule.provideGradesRepository.
 */
public final class NetworkModule_ProvideGradesRepositoryFactory implements Factory<GradesRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideGradesRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GradesRepository get() {
    // The API provider is read at call time, so its failure shows up here before the module is
    // touched.
    return provideGradesRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideGradesRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideGradesRepositoryFactory(module, apiProvider);
  }

  public static GradesRepository provideGradesRepository(NetworkModule instance, DnevnikApi api) {
    // A null repository from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGradesRepository(api));
  }
}
