/*
 * Passes each zone request for a person straight to the networking API. It returns that call's
 * Single unchanged, so the caller chooses where it subscribes and handles errors. Nothing is
 * cached or mapped here.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.networking.trackerScreens.CreateZoneResponse
import ru.jaltatec.core.networking.trackerScreens.UserZonesResponse

class RemotePlacesRepositoryImpl(
    val api: DnevnikApi
) : RemotePlacesRepository {

    override fun getPersonZones(personId: Long): Single<UserZonesResponse> =
        api.getPersonZones(personId)

    override fun addZone(userId: Long, personId: Long, zone: Zone): Single<CreateZoneResponse> =
        api.addZone(userId, personId, zone)

    override fun deleteZone(userId: Long, personId: Long, zoneId: Long): Single<BaseResponse> =
        api.deleteZone(userId, personId, zoneId)
}
