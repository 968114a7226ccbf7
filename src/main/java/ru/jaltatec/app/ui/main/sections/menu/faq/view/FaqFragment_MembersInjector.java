/*
 * Gives a FaqFragment its MenuRemoteRepository. The value comes from the provider held since
 * construction, through injectMembers, or is passed directly to the static injectRemoteRepository.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.menu.repositories.MenuRemoteRepository;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<MenuRemoteRepository> remoteRepositoryProvider;

  public FaqFragment_MembersInjector(Provider<MenuRemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  public static MembersInjector<FaqFragment> create(
      Provider<MenuRemoteRepository> remoteRepositoryProvider) {
    return new FaqFragment_MembersInjector(remoteRepositoryProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    // The provider is read on each call, and its result is stored in the fragment's
    // remoteRepository field, replacing any earlier value.
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
  }

  public static void injectRemoteRepository(FaqFragment instance,
      MenuRemoteRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }
}
