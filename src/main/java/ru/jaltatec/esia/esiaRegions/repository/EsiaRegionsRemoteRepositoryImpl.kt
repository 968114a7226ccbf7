/*
 * Wraps EsiaApi's region fetch and caches each successful response in a BehaviorSubject, which
 * replays the latest value to new subscribers.
 */
package ru.jaltatec.esia.esiaRegions.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.regions.EsiaRegionsResponse

class EsiaRegionsRemoteRepositoryImpl(val api: EsiaApi) : EsiaRegionsRemoteRepository {

    /**
     * Starts empty and gets a value only after a subscribed fetch succeeds.
     */
    override var lastEsiaRegionsResponseSubject: BehaviorSubject<EsiaRegionsResponse> =
        BehaviorSubject.create()

    // Publishes each successful response to the subject for later subscribers
    override fun getAvailableRegions(): Single<EsiaRegionsResponse> =
        api.getAvailableEsiaRegions()
            .doOnSuccess {
                lastEsiaRegionsResponseSubject.onNext(it)
            }
}
