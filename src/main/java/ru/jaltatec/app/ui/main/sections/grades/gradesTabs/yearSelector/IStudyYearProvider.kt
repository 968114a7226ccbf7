/*
 * Contract for holding the available study years and publishing the selected year as an Optional
 * through a BehaviorSubject, so subscribers get the latest choice or an empty value after
 * clearing.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector

import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.data.Optional
import ru.jaltatec.core.networking.gradesBySubjectScreen.StudyYear

interface IStudyYearProvider {

    var studyYearsList: List<StudyYear>

    val selectedStudyYearSubject: BehaviorSubject<Optional<StudyYear>>

    fun updateStudyYearsList(list: List<StudyYear>?)

    fun updateSelectedStudyYear(selectedYear: StudyYear)

    fun clearData()
}
