/*
 * Gives an AddPlaceActivity its RemotePlacesRepository. The value is taken from a provider in
 * injectMembers, or passed straight to the static injectRepository.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository;

public final class AddPlaceActivity_MembersInjector implements MembersInjector<AddPlaceActivity> {
  private final Provider<RemotePlacesRepository> repositoryProvider;

  public AddPlaceActivity_MembersInjector(
      Provider<RemotePlacesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddPlaceActivity> create(
      Provider<RemotePlacesRepository> repositoryProvider) {
    return new AddPlaceActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddPlaceActivity instance) {
    // get() is called again for every injection, so whether several activities share one
    // repository depends on how the provider was bound.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AddPlaceActivity instance,
      RemotePlacesRepository repository) {
    instance.repository = repository;
  }
}
