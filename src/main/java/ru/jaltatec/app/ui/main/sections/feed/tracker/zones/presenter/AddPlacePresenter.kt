/*
 * Collects what is needed to create a place for a child and sends it to the server. handleIntent
 * must run first: it stores the child info and moves the draft zone `tmpZone` from its fixed
 * default point onto one of the child's existing zones. createZone then reads the user id and
 * access token, sends the zone through the repository on an IO thread, and reports progress, the
 * created zone or the error to the view. The adapter shows one template zone per type, built once
 * in init.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.core.networking.models.Zone
import ru.jaltatec.app.core.networking.responses.CreateZoneResponse
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceView
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter.ZoneTypeAdapter

class AddPlacePresenter(
        val repository: RemotePlacesRepository,
        val retryManager: RetryManager,
        val settingsRepository: SettingsRepository
) : BasePresenter<AddPlaceView>() {

    /**
     * Set only by handleIntent; while it is null, createZone shows an error and sends nothing.
     */
    var childLocationInfo: ChildLocationInfo? = null
    private val allZones = ArrayList<Zone>()

    var tmpZone = Zone(latitude = Zone.RED_SQUARE_LOCATION.latitude, longitude = Zone.RED_SQUARE_LOCATION.longitude)

    val adapter = ZoneTypeAdapter(allZones)

    /**
     * Adds one template Zone per type, skipping School; each template carries only the type name.
     */
    init {
        Zone.Type.values()
                .filter { it != Zone.Type.School }
                .forEach {
                    allZones.add(Zone(
                            type = it.name
                    ))
                }
    }

    fun createZone(zone: Zone) {
        val personId = settingsRepository.getUserContext().info?.userId
        val childId = childLocationInfo?.personId
        // Both ids are required, so a missing login or a missing handleIntent call ends here
        // without a request.
        if (personId == null || childId == null) {
            view?.showError(Throwable("Empty user ID"))
            return
        }

        // The token is read inside fromCallable, so it runs on the IO scheduler. Because retryWhen
        // resubscribes to everything upstream, each retry allowed by retryManager reads the token
        // again before repeating the request. doFinally hides progress after success, error or
        // disposal.
        compositeDisposable.add(
                Single.fromCallable { settingsRepository.getAccessToken() }
                        .flatMap {
                            repository.createZone(
                                    token = it,
                                    personId = personId,
                                    childId = childId,
                                    zone = zone
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view?.displayProgress(true) }
                        .doFinally { view?.displayProgress(false) }
                        .subscribe(
                                this::handleZoneResponse,
                                this::handleZoneError
                        )
        )
    }

    private fun handleZoneResponse(response: CreateZoneResponse) {
        view?.successFinish(response.zone)
    }

    private fun handleZoneError(throwable: Throwable) {
        view?.showError(throwable)
    }

    fun handleIntent(childLocationInfo: ChildLocationInfo) {
        this.childLocationInfo = childLocationInfo

        // Centre the new zone on the child's zone with the lowest id
        val zone = childLocationInfo.zones?.minByOrNull { it.id ?: 0L }
        // A zone with a null id counts as 0 in the comparison. If zones is null or empty, tmpZone
        // keeps its default coordinates.
        if (zone != null) {
            tmpZone.latitude = zone.latitude
            tmpZone.longitude = zone.longitude
        }
    }

}
