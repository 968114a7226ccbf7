/*
 * Delivers a ChatDetailsRemoteRepository built by NetworkModule from a DnevnikApi. The constructor
 * and create() store the module and the API provider. get() fetches the API and passes it to the
 * static provide method, which calls the module and refuses null. Nothing is cached, so each get()
 * runs the whole path again.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository;

/**
 * Supplies ChatDetailsRemoteRepository from NetworkModule.provideChatDetailsRepository.
 */
public final class NetworkModule_ProvideChatDetailsRepositoryFactory implements Factory<ChatDetailsRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideChatDetailsRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChatDetailsRemoteRepository get() {
    // Resolves the API afresh on every call and does not hold on to it between calls.
    return provideChatDetailsRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideChatDetailsRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideChatDetailsRepositoryFactory(module, apiProvider);
  }

  public static ChatDetailsRemoteRepository provideChatDetailsRepository(NetworkModule instance, DnevnikApi api) {
    // Throws a NullPointerException when the module returns null, so injection sites never see a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideChatDetailsRepository(api));
  }
}
