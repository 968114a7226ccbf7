/*
 * Contract for fetching one mark's details by person, group and mark ids as a single-value Rx
 * result.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.repository

import io.reactivex.Single
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse

interface MarkDetailsRepository {

    fun getMarkDetails(personId: Long, groupId: Long, markId: Long): Single<MarkDetailsResponse>
}
