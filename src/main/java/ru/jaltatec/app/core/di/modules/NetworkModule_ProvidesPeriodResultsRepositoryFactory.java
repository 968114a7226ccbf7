/*
 * Supplies PeriodResultsRepository for Dagger by resolving DnevnikApi and passing it to
 * NetworkModule.providesPeriodResultsRepository. The factory holds only the module and the
 * provider, and get() repeats the lookup and the module call each time.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.periodresults.repository.PeriodResultsRepository;

/**
 * Supplies PeriodResultsRepository from NetworkModule.providesPeriodResultsRepository.
 */
public final class NetworkModule_ProvidesPeriodResultsRepositoryFactory implements Factory<PeriodResultsRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesPeriodResultsRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PeriodResultsRepository get() {
    // DnevnikApi is requested here rather than in the constructor, so creating the factory does
    // not construct the API.
    return providesPeriodResultsRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesPeriodResultsRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesPeriodResultsRepositoryFactory(module, apiProvider);
  }

  public static PeriodResultsRepository providesPeriodResultsRepository(NetworkModule instance, DnevnikApi api) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPeriodResultsRepository(api));
  }
}
