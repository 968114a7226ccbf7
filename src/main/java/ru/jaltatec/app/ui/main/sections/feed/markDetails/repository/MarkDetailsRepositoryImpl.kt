/*
 * Implements MarkDetailsRepository by passing the same three ids straight to
 * DnevnikApi.getMarksDetails. It adds no caching, threading or error handling; the presenter
 * chooses the schedulers and the retries.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse

/**
 * Loads the details of one mark: GET persons/{personId}/groups/{groupId}/marks/{markId}/markDetails.
 */
class MarkDetailsRepositoryImpl(
    private val api: DnevnikApi
) : MarkDetailsRepository {

    override fun getMarkDetails(
        personId: Long,
        groupId: Long,
        markId: Long
    ): Single<MarkDetailsResponse> = api.getMarksDetails(personId, groupId, markId)
}
