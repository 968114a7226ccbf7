/*
 * Supplies MarkDetailsRepository for Dagger by resolving DnevnikApi and passing it to
 * NetworkModule.providesMarkDetailsRepository. get() repeats this on each call and checks the
 * result for null before returning it.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepository;

/**
 * Supplies MarkDetailsRepository from NetworkModule.providesMarkDetailsRepository.
 */
public final class NetworkModule_ProvidesMarkDetailsRepositoryFactory implements Factory<MarkDetailsRepository> {
  private final NetworkModule module;

  /**
   * Held as a Provider, so the API is requested only when get() runs and not when the factory is
   * built.
   */
  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesMarkDetailsRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MarkDetailsRepository get() {
    return providesMarkDetailsRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesMarkDetailsRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesMarkDetailsRepositoryFactory(module, apiProvider);
  }

  public static MarkDetailsRepository providesMarkDetailsRepository(NetworkModule instance, DnevnikApi api) {
    // checkNotNullFromProvides throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(instance.providesMarkDetailsRepository(api));
  }
}
