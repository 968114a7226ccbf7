/*
 * Fills a MenuFragment's two repository fields after the fragment has been constructed.
 * injectMembers asks each held provider for an instance and passes it to the matching static
 * setter, which writes the field directly, so neither field can be private. The static setters can
 * also be called on their own to set one field without going through the providers.
 */
package ru.jaltatec.app.ui.main.sections.menu.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.menu.repositories.MenuLocalRepository;
import ru.jaltatec.app.ui.main.sections.menu.repositories.MenuRemoteRepository;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuLocalRepository> localRepositoryProvider;

  private final Provider<MenuRemoteRepository> remoteRepositoryProvider;

  public MenuFragment_MembersInjector(Provider<MenuLocalRepository> localRepositoryProvider,
      Provider<MenuRemoteRepository> remoteRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuLocalRepository> localRepositoryProvider,
      Provider<MenuRemoteRepository> remoteRepositoryProvider) {
    return new MenuFragment_MembersInjector(localRepositoryProvider, remoteRepositoryProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // The local repository is set before the remote one, so if the local provider's get throws,
    // the remote field is left unset.
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
  }

  public static void injectLocalRepository(MenuFragment instance,
      MenuLocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectRemoteRepository(MenuFragment instance,
      MenuRemoteRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }
}
