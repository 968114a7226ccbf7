/*
 * Creates a MenuRemoteRepository by passing a DnevnikApi from its provider to the network module's
 * provideMenuRemoteRepository, with a null check on what comes back.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.menu.repositories.MenuRemoteRepository;

public final class NetworkModule_ProvideMenuRemoteRepositoryFactory implements Factory<MenuRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideMenuRemoteRepositoryFactory(NetworkModule module,
      Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MenuRemoteRepository get() {
    // The api is resolved before the module is called, so a throwing api provider stops the call
    // before any repository is made.
    return provideMenuRemoteRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideMenuRemoteRepositoryFactory create(NetworkModule module,
      Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideMenuRemoteRepositoryFactory(module, apiProvider);
  }

  /**
   * A null from the module turns into a NullPointerException carrying the message below, rather
   * than being handed to the caller.
   */
  public static MenuRemoteRepository provideMenuRemoteRepository(NetworkModule instance,
      DnevnikApi api) {
    return Preconditions.checkNotNull(instance.provideMenuRemoteRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
