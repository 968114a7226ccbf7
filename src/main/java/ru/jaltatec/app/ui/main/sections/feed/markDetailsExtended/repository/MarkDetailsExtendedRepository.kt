/*
 * Data contract with two RxJava Single calls: one fetches amended details for a single mark, and
 * the other reports a batch of mark ids as viewed.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.repository

import io.reactivex.Single

import ru.jaltatec.app.core.networking.responses.AmendedMarkDetailsResponse
import ru.jaltatec.app.core.networking.responses.BaseResponse

interface MarkDetailsExtendedRepository {

    fun getAmendedMarkDetails(token: String, personId: Long, groupId: Long, markId: Long): Single<AmendedMarkDetailsResponse>

    fun markMarksAsViewed(token: String, personId: Long, marksIds: Array<Long>): Single<BaseResponse>

}
