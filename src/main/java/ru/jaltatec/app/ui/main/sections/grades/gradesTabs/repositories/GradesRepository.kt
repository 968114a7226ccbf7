/*
 * Contract for loading a user's period marks and final marks and caching each latest result in a
 * BehaviorSubject, so observers get the last response and see mark-indicator updates or a reset.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.data.FinalMarksRequestData
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksResponse
import ru.jaltatec.core.networking.responses.FinalMarksResponse

interface GradesRepository {

    fun getGrades(userId: Long, groupId: Long, periodId: Long): Single<PeriodMarksResponse>

    fun getFinalGrades(finalMarksRequestData: FinalMarksRequestData): Single<FinalMarksResponse>

    /**
     * Takes the ids of marks to flag as new; marks whose ids are absent lose the flag.
     */
    fun updateMarksIndicators(newMarksIds: List<Long>)

    fun resetGrades()

    var lastMarksResponseSubject: BehaviorSubject<PeriodMarksResponse>

    var lastFinalMarksResponseSubject: BehaviorSubject<FinalMarksResponse>
}
