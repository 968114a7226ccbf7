/*
 * Loads a child's places and shows them, deletes one and reloads, and opens the add flow.
 * loadZones stores the child ID, which refresh, deleteZone and addZone all reuse, so none of them
 * does anything useful before loadZones has run.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.PlacesView
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.DefaultZoneProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * Lists the child's places, deletes them, and opens the add flow. Managing places needs a paid
 * subscription; without one the payment screen is offered.
 */
class PlacesPresenter(
    val repository: RemotePlacesRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider,
    val defaultZoneProvider: DefaultZoneProvider
) : BasePresenter<PlacesView>() {

    /**
     * Stays null until loadZones is first called.
     */
    private var personId: Long? = null

    fun loadZones(personId: Long) {
        // Stored before the request, so the ID is kept even if loading fails.
        this.personId = personId
        compositeDisposable.add(
            repository.getPersonZones(personId)
                .subscribeOn(Schedulers.io())
                .retryWhen { it.flatMap { error -> retryManager.observeRetry(error) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ response ->
                    val zones = response.zones.orEmpty()
                    // Also true for an empty list, so a child with no places, or only places
                    // without coordinates, gets the default location before showZones.
                    if (zones.none { it.hasCoordinates() }) {
                        view?.showDefaultLocation(defaultZoneProvider.defaultZone)
                    }
                    view?.showZones(zones)
                }, { view?.showError(it) })
        )
    }

    fun refresh() {
        personId?.let { loadZones(it) }
    }

    fun deleteZone(zone: Zone) {
        val userId = settingsRepository.userId
        val childId = personId
        val zoneId = zone.id
        // The request needs the parent, the child from loadZones and the zone's own ID; if any of
        // them is null, nothing is sent.
        if (userId == null || childId == null || zoneId == null) {
            view?.showError(Throwable("Empty user ID"))
            return
        }
        // After a successful delete the whole list is loaded again rather than the zone being
        // removed locally.
        compositeDisposable.add(
            repository.deleteZone(userId, childId, zoneId)
                .subscribeOn(Schedulers.io())
                .retryWhen { it.flatMap { error -> retryManager.observeRetry(error) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ refresh() }, { view?.showError(it) })
        )
    }

    fun addZone() {
        // Does nothing if loadZones was never called.
        val childId = personId ?: return
        if (subscriptionStateProvider.paymentState) {
            view?.showAddPlace(childId)
        } else view?.showPayment()
    }
}
