/*
 * Provides a RatingGroupRepository: the DnevnikApi from apiProvider goes into
 * NetworkModule.provideRatingGroupRepository, whose result must not be null.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository.RatingGroupRepository;

/**
 * Supplies RatingGroupRepository from NetworkModule.provideRatingGroupRepository.
 */
public final class NetworkModule_ProvideRatingGroupRepositoryFactory implements Factory<RatingGroupRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideRatingGroupRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RatingGroupRepository get() {
    // Each call resolves the API and invokes the module anew. This class does no caching, so any
    // sharing of instances between calls depends on the module or the provider, not on this class.
    return provideRatingGroupRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideRatingGroupRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideRatingGroupRepositoryFactory(module, apiProvider);
  }

  public static RatingGroupRepository provideRatingGroupRepository(NetworkModule instance, DnevnikApi api) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingGroupRepository(api));
  }
}
