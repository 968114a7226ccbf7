/*
 * Checks a new place's name, resolves the parent and child IDs, and sends the place through
 * RemotePlacesRepository.addZone. The view hears about a bad name, a missing ID, progress, the
 * created zone or an error.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceDescriptionView
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider

/**
 * Names the new place, gives it a type, and saves it for the child. Without a child in the
 * arguments the current context person is used.
 */
class AddPlaceDescriptionPresenter(
    val repository: RemotePlacesRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val contextPersonProvider: IContextPersonProvider
) : BasePresenter<AddPlaceDescriptionView>() {

    /**
     * Every type a parent can choose; a school is never added by hand.
     */
    val zoneTypes: List<Zone.Type> = Zone.Type.values().filter { it != Zone.Type.School }

    fun addZone(personId: Long?, name: String, zoneType: Zone.Type, latitude: Double, longitude: Double, address: String?) {
        // Accepts 1 to 30 characters with at least one that is not blank. Both "   " and a
        // 31-character name get the warning and send no request.
        if (name.isBlank() || name.length > MAX_NAME_LENGTH) {
            view?.showNameLengthWarning()
            return
        }
        val userId = settingsRepository.userId
        // An explicit personId wins; the current context person is asked only when it is null.
        val childId = personId ?: contextPersonProvider.getCurrentContextPerson()?.personId
        if (userId == null || childId == null) {
            view?.showError(Throwable("Empty user ID"))
            return
        }
        // The type is sent as the enum constant's name, so renaming a Zone.Type constant changes
        // what the server receives.
        val zone = Zone(
            zoneType = zoneType.name,
            name = name,
            address = address,
            latitude = latitude,
            longitude = longitude
        )
        // Errors go to retryManager.observeRetry first. Progress shows while the request runs and
        // is hidden after success, error or disposal. On success the zone from the response is
        // handed to the view.
        compositeDisposable.add(
            repository.addZone(userId, childId, zone)
                .subscribeOn(Schedulers.io())
                .retryWhen { it.flatMap { error -> retryManager.observeRetry(error) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ view?.onZoneAdded(it.zone) }, { view?.showError(it) })
        )
    }

    companion object {
        const val MAX_NAME_LENGTH = 30
    }
}
