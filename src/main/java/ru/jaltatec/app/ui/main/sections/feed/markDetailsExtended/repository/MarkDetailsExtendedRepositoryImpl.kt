/*
 * Passes each repository call straight to DnevnikApi with its arguments unchanged. It adds no
 * caching, retries or thread scheduling, so callers pick schedulers and handle errors on the
 * returned Single.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.repository

import io.reactivex.Single

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.AmendedMarkDetailsResponse
import ru.jaltatec.app.core.networking.responses.BaseResponse

class MarkDetailsExtendedRepositoryImpl(
    val api: DnevnikApi
) : MarkDetailsExtendedRepository {

    override fun getAmendedMarkDetails(token: String, personId: Long, groupId: Long, markId: Long): Single<AmendedMarkDetailsResponse> {
        return api.getAmendedMarksDetails(token, personId, groupId, markId)
    }

    override fun markMarksAsViewed(token: String, personId: Long, marksIds: Array<Long>): Single<BaseResponse> {
        // Reporting viewed marks maps to the API's sendRecentMarksViewEvent, and the Single emits
        // its BaseResponse as is.
        return api.sendRecentMarksViewEvent(token, personId, marksIds)
    }

}
