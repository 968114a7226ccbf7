/*
 * Fetches period results for one person and group as a single-value Rx response.
 */
package ru.jaltatec.periodresults.repository

import io.reactivex.Single

interface PeriodResultsApi {

    fun getPeriodResults(
        personId: Long,
        groupId: Long
    ): Single<PeriodResultsResponse>
}
