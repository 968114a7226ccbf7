/*
 * Defines the grades data source. It fetches marks and final marks as Singles and keeps the latest
 * of each in BehaviorSubjects, which replay that value to new subscribers. updateMarksIndicators
 * changes the cached marks.
 */
package ru.jaltatec.app.ui.main.sections.grades.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import ru.jaltatec.app.core.networking.gradesScreen.MarksResponse
import ru.jaltatec.app.core.networking.responses.FinalMarksResponse
import ru.jaltatec.app.ui.main.sections.grades.data.FinalMarksRequestData

interface GradesRepository {
    var lastMarksResponseSubject: BehaviorSubject<MarksResponse>
    var lastFinalMarksResponseSubject: BehaviorSubject<FinalMarksResponse>
    fun getGrades(userId: Long, groupId: Long, periodId: Long): Single<MarksResponse>
    fun getFinalGrades(finalMarksRequestData: FinalMarksRequestData): Single<FinalMarksResponse>

    fun updateMarksIndicators(newMarksIds: List<Long>)
}
