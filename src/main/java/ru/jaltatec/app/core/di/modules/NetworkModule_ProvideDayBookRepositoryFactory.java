/*
 * Hands out a DayBookRepository that NetworkModule builds from a DnevnikApi. The constructor and
 * create() store the module and the API provider. get() resolves the API, and the static provide
 * method calls the module and null-checks the result. Nothing is cached, so repeated get() calls
 * repeat the module call.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository;

/**
 * Supplies DayBookRepository from NetworkModule.provideDayBookRepository.
 */
public final class NetworkModule_ProvideDayBookRepositoryFactory implements Factory<DayBookRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideDayBookRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DayBookRepository get() {
    // The API is pulled at call time, so a failing API provider surfaces here, before the module
    // runs.
    return provideDayBookRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideDayBookRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideDayBookRepositoryFactory(module, apiProvider);
  }

  public static DayBookRepository provideDayBookRepository(NetworkModule instance, DnevnikApi api) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDayBookRepository(api));
  }
}
