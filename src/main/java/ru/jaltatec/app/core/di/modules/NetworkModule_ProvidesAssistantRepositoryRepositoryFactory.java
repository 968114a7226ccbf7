/*
 * Supplies an AssistantRemoteRepository by giving a DnevnikApi to
 * NetworkModule.providesAssistantRepositoryRepository. The factory stores the module and the API
 * provider and resolves the API again on each get. A null repository from the module is rejected
 * with a NullPointerException.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.feed.assistant.repository.AssistantRemoteRepository;

public final class NetworkModule_ProvidesAssistantRepositoryRepositoryFactory implements Factory<AssistantRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesAssistantRepositoryRepositoryFactory(NetworkModule module,
      Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AssistantRemoteRepository get() {
    // A failure inside the API provider propagates from here before the module method runs.
    return providesAssistantRepositoryRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesAssistantRepositoryRepositoryFactory create(
      NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesAssistantRepositoryRepositoryFactory(module, apiProvider);
  }

  public static AssistantRemoteRepository providesAssistantRepositoryRepository(NetworkModule instance,
      DnevnikApi api) {
    // Callable directly with a ready DnevnikApi; it still applies the null check on the module's
    // result.
    return Preconditions.checkNotNullFromProvides(instance.providesAssistantRepositoryRepository(api));
  }
}
