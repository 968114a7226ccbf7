/*
 * Builds a RatingPersonalRepository by passing a DnevnikApi to
 * NetworkModule.provideRatingPersonalRepository. It uses the same lazy lookup and null check as
 * NetworkModule_ProvideRatingGroupRepositoryFactory.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository.RatingPersonalRepository;

/**
 * Supplies RatingPersonalRepository from NetworkModule.provideRatingPersonalRepository.
 */
public final class NetworkModule_ProvideRatingPersonalRepositoryFactory implements Factory<RatingPersonalRepository> {
  private final NetworkModule module;

  /**
   * The API is resolved through this provider only inside get(), so constructing the factory does
   * not build the API.
   */
  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideRatingPersonalRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RatingPersonalRepository get() {
    return provideRatingPersonalRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideRatingPersonalRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideRatingPersonalRepositoryFactory(module, apiProvider);
  }

  public static RatingPersonalRepository provideRatingPersonalRepository(NetworkModule instance, DnevnikApi api) {
    // Throws NullPointerException when the module returns null, so get() never hands out a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingPersonalRepository(api));
  }
}
