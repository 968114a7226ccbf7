/*
 * Fetches period and final marks through DnevnikApi and pushes each successful response into its
 * BehaviorSubject, which holds the latest value for observers. Marks are held in immutable copies.
 * Indicator updates rebuild the cached marks response with changed isNew flags and re-emit it. A
 * reset replaces the cache with an empty response.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.data.FinalMarksRequestData
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRecentMark
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksResponse
import ru.jaltatec.core.networking.responses.FinalMarksResponse

class GradesRepositoryImpl(val api: DnevnikApi) : GradesRepository {

    override var lastMarksResponseSubject = BehaviorSubject.create<PeriodMarksResponse>()

    override var lastFinalMarksResponseSubject = BehaviorSubject.create<FinalMarksResponse>()

    override fun getGrades(userId: Long, groupId: Long, periodId: Long): Single<PeriodMarksResponse> {
        // The subject is fed only on success, so a failed request leaves the last cached response
        // in place.
        return api.getPersonMarks(userId, groupId, periodId)
            .doOnSuccess { lastMarksResponseSubject.onNext(it) }
    }

    override fun resetGrades() {
        // Observers receive a default-constructed response instead of completing, so they stay
        // subscribed.
        lastMarksResponseSubject.onNext(PeriodMarksResponse())
    }

    override fun getFinalGrades(finalMarksRequestData: FinalMarksRequestData): Single<FinalMarksResponse> {
        return api.getFinalGrades(finalMarksRequestData.personId, finalMarksRequestData.groupId)
            .doOnSuccess { lastFinalMarksResponseSubject.onNext(it) }
    }

    override fun updateMarksIndicators(newMarksIds: List<Long>) {
        // With nothing cached yet this does nothing. A null periodSubjectMarks stays null, while
        // null markContainers or recentMarks become empty lists in the copy.
        lastMarksResponseSubject.value?.let {
            val updatedValue = it.copy(
                periodSubjectMarks = it.periodSubjectMarks?.map { marks ->
                    marks.copy(
                        markContainers = marks.markContainers?.map { markContainer ->
                            markContainer.copy(
                                recentMarks = markContainer.recentMarks?.map { mark ->
                                    updateRecentMark(mark, newMarksIds)
                                } ?: emptyList()
                            )
                        } ?: emptyList()
                    )
                }
            )

            // Skips emitting when no flag changed, because the comparison is structural over the
            // copied tree. Example: newMarksIds [5] and a mark with firstMark id 5 and isNew false
            // gives isNew true, so the value differs and is emitted.
            if (lastMarksResponseSubject.value != updatedValue) {
                lastMarksResponseSubject.onNext(updatedValue)
            }
        }
    }

    private fun updateRecentMark(recentMark: PeriodMarksRecentMark, newMarksIds: List<Long>): PeriodMarksRecentMark {
        val markId = recentMark.firstMark?.id
        val newMark = newMarksIds.contains(markId)
        // Returns the same instance when the flag already matches. A mark without firstMark counts
        // as not new.
        return if (recentMark.isNew == newMark) {
            recentMark
        } else {
            recentMark.copy(
                isNew = newMark
            )
        }
    }
}
