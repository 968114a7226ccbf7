/*
 * Supplies the add-place presenter to its Dagger component, building it from a remote places
 * repository, retry manager and settings repository resolved elsewhere in the graph.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlacePresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository

@Module
class AddPlaceScreenModule {

    @Provides
    @Singleton
    fun provideAddPlacePresenter(
        remoteRepository: RemotePlacesRepository,
        settingsRepository: SettingsRepository,
        retryManager: RetryManager
    ) : AddPlacePresenter {
        // Constructor order differs from the parameter list: the retry manager comes before
        // settings.
        return AddPlacePresenter(remoteRepository, retryManager, settingsRepository)
    }

}
