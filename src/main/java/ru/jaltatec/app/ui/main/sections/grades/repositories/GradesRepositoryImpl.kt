/*
 * Fetches marks from DnevnikApi and publishes each successful response to the matching subject, so
 * subscribers see the latest data; failed requests leave the subjects untouched.
 */
package ru.jaltatec.app.ui.main.sections.grades.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.FinalMarksResponse
import ru.jaltatec.app.core.networking.gradesScreen.MarksResponse
import ru.jaltatec.app.ui.main.sections.grades.data.FinalMarksRequestData

class GradesRepositoryImpl(
    val api: DnevnikApi,
) : GradesRepository {
    override var lastMarksResponseSubject: BehaviorSubject<MarksResponse> = BehaviorSubject.create()
    override var lastFinalMarksResponseSubject: BehaviorSubject<FinalMarksResponse> = BehaviorSubject.create()

    override fun getGrades(userId: Long, groupId: Long, periodId: Long): Single<MarksResponse> {
        // doOnSuccess runs only when the returned Single is subscribed, so nothing is cached until
        // a caller subscribes.
        return api.getPersonMarks(userId, groupId, periodId).doOnSuccess {
            lastMarksResponseSubject.onNext(it)
        }
    }

    override fun getFinalGrades(finalMarksRequestData: FinalMarksRequestData): Single<FinalMarksResponse> {
        return api.getFinalGrades(
            personId = finalMarksRequestData.personId,
            groupId = finalMarksRequestData.groupId
        ).doOnSuccess {
            lastFinalMarksResponseSubject.onNext(it)
        }
    }

    // Flips the "new" flag of every recent mark whose state differs from the given list of new mark ids
    override fun updateMarksIndicators(newMarksIds: List<Long>) {
        // With no cached marks yet, value is null and the method does nothing.
        val lastMarksResponse = lastMarksResponseSubject.value?.copy()

        lastMarksResponse?.periodMarks?.forEach { periodMark ->
            periodMark.recentMarks?.forEach { recentMark ->
                val isMarkNew = recentMark.isNew
                // A mark counts as now new when its first mark's id is in the list; a null id
                // never matches a list of Long.
                val isMarkNowNew = newMarksIds.contains(recentMark.firstMark?.id)

                if (isMarkNew != isMarkNowNew) {
                    // Marks whose flag is null are left unchanged, and the subject emits once for
                    // each flipped mark, so subscribers may get several emissions per call.
                    if (recentMark.isNew != null) {
                        recentMark.isNew = !recentMark.isNew!!
                        lastMarksResponseSubject.onNext(lastMarksResponse)
                    }
                }
            }
        }
    }
}
