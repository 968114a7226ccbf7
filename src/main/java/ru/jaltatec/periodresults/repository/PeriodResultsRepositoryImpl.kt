/*
 * Forwards the request's person and group ids to the API and pushes each successful response into
 * a shared subject, so observers see the latest result.
 */
package ru.jaltatec.periodresults.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class PeriodResultsRepositoryImpl(
    val api: PeriodResultsApi
) : PeriodResultsRepository {

    /**
     * Starts empty, so subscribers receive nothing until the first successful fetch; errors never
     * reach it.
     */
    override var lastPeriodResultsResponseSubject: BehaviorSubject<PeriodResultsResponse> = BehaviorSubject.create()

    override fun getPeriodResults(request: PeriodResultsRequest): Single<PeriodResultsResponse> =
        api.getPeriodResults(
            personId = request.personId,
            groupId = request.groupId
        ).doOnSuccess { response -> lastPeriodResultsResponseSubject.onNext(response) }

}
