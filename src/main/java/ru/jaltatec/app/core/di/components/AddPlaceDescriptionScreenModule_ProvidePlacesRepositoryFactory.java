/*
 * Builds a RemotePlacesRepository by handing a DnevnikApi to
 * AddPlaceDescriptionScreenModule.providePlacesRepository. The instance get() reads the API from
 * its provider at call time, while the static providePlacesRepository lets a component pass in an
 * API it already holds.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository;

public final class AddPlaceDescriptionScreenModule_ProvidePlacesRepositoryFactory implements Factory<RemotePlacesRepository> {
  private final AddPlaceDescriptionScreenModule module;

  private final Provider<DnevnikApi> apiProvider;

  public AddPlaceDescriptionScreenModule_ProvidePlacesRepositoryFactory(
      AddPlaceDescriptionScreenModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemotePlacesRepository get() {
    // Nothing is kept between calls: each get() asks the provider for the API again and calls the
    // module again.
    return providePlacesRepository(module, apiProvider.get());
  }

  public static AddPlaceDescriptionScreenModule_ProvidePlacesRepositoryFactory create(
      AddPlaceDescriptionScreenModule module, Provider<DnevnikApi> apiProvider) {
    return new AddPlaceDescriptionScreenModule_ProvidePlacesRepositoryFactory(module, apiProvider);
  }

  public static RemotePlacesRepository providePlacesRepository(
      AddPlaceDescriptionScreenModule instance, DnevnikApi api) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null on.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesRepository(api));
  }
}
