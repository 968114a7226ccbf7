/*
 * Produces a ChatsRemoteRepository from NetworkModule.provideChatRemoteRepository, fed with a
 * DnevnikApi from the stored provider. create() and the constructor only keep references. get()
 * pulls the API, and the static provide method calls the module and null-checks the result. The
 * instance is not stored, so every get() goes back to the module.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepository;

/**
 * Supplies ChatsRemoteRepository from NetworkModule.provideChatRemoteRepository.
 */
public final class NetworkModule_ProvideChatRemoteRepositoryFactory implements Factory<ChatsRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideChatRemoteRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChatsRemoteRepository get() {
    // The provider is read at call time, not when the factory is built, so the API need not exist
    // before the first get().
    return provideChatRemoteRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideChatRemoteRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideChatRemoteRepositoryFactory(module, apiProvider);
  }

  public static ChatsRemoteRepository provideChatRemoteRepository(NetworkModule instance, DnevnikApi api) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRemoteRepository(api));
  }
}
