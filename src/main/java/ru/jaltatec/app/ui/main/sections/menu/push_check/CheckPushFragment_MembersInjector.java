/*
 * Fills the repository field of a CheckPushFragment that already exists. It asks the stored
 * provider for a CheckPushRepository and assigns it straight to the field. create only wraps the
 * constructor, and injectMembers must run before the fragment reads that field.
 */
package ru.jaltatec.app.ui.main.sections.menu.push_check;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPushFragment_MembersInjector implements MembersInjector<CheckPushFragment> {
  private final Provider<CheckPushRepository> repositoryProvider;

  public CheckPushFragment_MembersInjector(Provider<CheckPushRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CheckPushFragment> create(
      Provider<CheckPushRepository> repositoryProvider) {
    return new CheckPushFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CheckPushFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CheckPushFragment instance,
      CheckPushRepository repository) {
    instance.repository = repository;
  }
}
