/*
 * Contract for loading period results and exposing the latest response to observers.
 */
package ru.jaltatec.periodresults.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

interface PeriodResultsRepository {
    /**
     * A behavior subject replays its latest value, so new subscribers get the last response
     * immediately.
     */
    var lastPeriodResultsResponseSubject: BehaviorSubject<PeriodResultsResponse>

    fun getPeriodResults(request: PeriodResultsRequest): Single<PeriodResultsResponse>
}
