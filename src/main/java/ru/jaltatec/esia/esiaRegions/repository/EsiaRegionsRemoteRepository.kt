/*
 * Contract for fetching the available regions and exposing the latest fetched response through a
 * BehaviorSubject, which replays that value to later subscribers.
 */
package ru.jaltatec.esia.esiaRegions.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.regions.EsiaRegionsResponse

interface EsiaRegionsRemoteRepository {

    var lastEsiaRegionsResponseSubject: BehaviorSubject<EsiaRegionsResponse>

    fun getAvailableRegions(): Single<EsiaRegionsResponse>
}
