/*
 * Supplies RatingBySubjectRemoteRepository for Dagger. get() resolves DnevnikApi, passes it to
 * NetworkModule.providesRatingBySubjectRemoteRepository and null-checks the result. Because get()
 * stores nothing, each call returns whatever the module builds for that call.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.rating.bySubject.repository.RatingBySubjectRemoteRepository;

/**
 * Supplies RatingBySubjectRemoteRepository from NetworkModule.providesRatingBySubjectRemoteRepository.
 */
public final class NetworkModule_ProvidesRatingBySubjectRemoteRepositoryFactory implements Factory<RatingBySubjectRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesRatingBySubjectRemoteRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RatingBySubjectRemoteRepository get() {
    return providesRatingBySubjectRemoteRepository(module, apiProvider.get());
  }

  /**
   * create() only wraps the constructor. Neither the provider nor the module is touched until
   * get() runs.
   */
  public static NetworkModule_ProvidesRatingBySubjectRemoteRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesRatingBySubjectRemoteRepositoryFactory(module, apiProvider);
  }

  public static RatingBySubjectRemoteRepository providesRatingBySubjectRemoteRepository(NetworkModule instance, DnevnikApi api) {
    // A null return from the module raises NullPointerException instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providesRatingBySubjectRemoteRepository(api));
  }
}
