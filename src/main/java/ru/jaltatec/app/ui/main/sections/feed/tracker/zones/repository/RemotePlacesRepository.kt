package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository

import io.reactivex.Single
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.networking.trackerScreens.CreateZoneResponse
import ru.jaltatec.core.networking.trackerScreens.UserZonesResponse

/**
 * The child's places (zones) on the tracker server.
 */
interface RemotePlacesRepository {
    fun getPersonZones(personId: Long): Single<UserZonesResponse>

    /**
     * userId is the parent who adds the place, personId the child it belongs to.
     */
    fun addZone(userId: Long, personId: Long, zone: Zone): Single<CreateZoneResponse>

    fun deleteZone(userId: Long, personId: Long, zoneId: Long): Single<BaseResponse>
}
