/*
 * Fetches subject marks through DnevnikApi and pushes each successful response into a
 * BehaviorSubject, so new subscribers get the latest one at once. Reporting marks as viewed, once
 * it succeeds, rebuilds the cached response with those marks' new flag cleared and republishes it.
 * That rebuild does nothing until getSubjectMarks has succeeded at least once.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.requests.RecentMarksViewEventRequest
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsMarksWidget
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsResponse

class SubjectDetailsRepositoryImpl(
    private val dnevnikApi: DnevnikApi
) : SubjectDetailsRepository {
    /**
     * Empty until the first successful fetch; failed requests never reach it.
     */
    override var lastResponseSubject: BehaviorSubject<SubjectDetailsResponse> = BehaviorSubject.create()

    override fun getSubjectMarks(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    ): Single<SubjectDetailsResponse> {
        return dnevnikApi.getSubjectDetails(
            personId,
            groupId,
            subjectId,
            periodId
        ).doOnSuccess { lastResponseSubject.onNext(it) }
    }

    override fun readMarks(personId: Long, marksIds: Array<Long>): Single<BaseResponse> {
        return dnevnikApi.sendRecentMarksViewEvent(
            personId,
            RecentMarksViewEventRequest(marksIds)
        ).doOnSuccess { updateMarksIndicators(marksIds.toList()) }
    }

    private fun updateMarksIndicators(removedNewMarksIds: List<Long>) {
        // Returns early when nothing is cached yet or the response has no marks widget.
        val response = lastResponseSubject.value?.copy() ?: return
        val subjectDetailsMarksWidget = response.subjectDetailsMarksWidget ?: return
        val newSubjectDetailsMarksWidget = subjectDetailsMarksWidget.copy(
            markContainers = subjectDetailsMarksWidget.markContainers?.map { container ->
                container.copy(
                    recentMarks = container.recentMarks?.map {
                        updateRecentMark(
                            recentMark = it,
                            removedNewMarksIds = removedNewMarksIds
                        )
                    } ?: listOf()
                )
            } ?: listOf()
        )
        val newResponse = response.copy(subjectDetailsMarksWidget = newSubjectDetailsMarksWidget)

        // Data-class equality skips the emission when nothing changed, for example when none of
        // the read ids matches a first mark.
        if (lastResponseSubject.value != newResponse)
            lastResponseSubject.onNext(newResponse)
    }

    // Marks whose first mark was just read lose their "new" flag; others stay unchanged
    private fun updateRecentMark(
        recentMark: SubjectDetailsMarksWidget.MarksContainer.RecentMark,
        removedNewMarksIds: List<Long>
    ): SubjectDetailsMarksWidget.MarksContainer.RecentMark {
        // Only the first mark's id is checked; a container with no first mark gets a null id and
        // stays as it is unless the id list holds null.
        return if (recentMark.getFirstMark()?.id in removedNewMarksIds) recentMark.copy(isNew = false) else recentMark
    }
}
