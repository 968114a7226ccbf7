/*
 * Yields a LinkChildRemoteRepository by asking NetworkModule's provideBindChildRemoteRepository
 * method, with a DnevnikApi from the stored provider as input. get() resolves the API, then
 * delegates to the static provide method, which adds a null check. No result is kept, so repeated
 * get() calls reach the module each time.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildRemoteRepository;

/**
 * Supplies LinkChildRemoteRepository from NetworkModule.provideBindChildRemoteRepository.
 */
public final class NetworkModule_ProvideBindChildRemoteRepositoryFactory implements Factory<LinkChildRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideBindChildRemoteRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public LinkChildRemoteRepository get() {
    // The API provider is consulted before the module, so a failure there stops the module from
    // being called.
    return provideBindChildRemoteRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideBindChildRemoteRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideBindChildRemoteRepositoryFactory(module, apiProvider);
  }

  public static LinkChildRemoteRepository provideBindChildRemoteRepository(NetworkModule instance, DnevnikApi api) {
    // The type handed out is LinkChildRemoteRepository even though the module method's name says
    // "Bind". A null return is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBindChildRemoteRepository(api));
  }
}
