/*
 * Dagger module that builds a RemotePlacesRepositoryImpl around the injected DnevnikApi and
 * exposes it as RemotePlacesRepository; because it is unscoped, each injection request gets a new
 * repository.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepositoryImpl

@Module
class AddPlaceDescriptionScreenModule {
    @Provides
    fun providePlacesRepository(api: DnevnikApi): RemotePlacesRepository =
        RemotePlacesRepositoryImpl(api)
}
