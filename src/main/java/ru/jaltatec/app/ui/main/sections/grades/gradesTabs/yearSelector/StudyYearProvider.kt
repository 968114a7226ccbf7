/*
 * Keeps the study year list and the selected year in memory. A new list auto-selects its current
 * year. Clearing empties the list and emits Optional(null).
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector

import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.data.Optional
import ru.jaltatec.core.networking.gradesBySubjectScreen.StudyYear

class StudyYearProvider : IStudyYearProvider {

    override val selectedStudyYearSubject: BehaviorSubject<Optional<StudyYear>> = BehaviorSubject.create()

    override var studyYearsList: List<StudyYear> = listOf()

    override fun updateSelectedStudyYear(selectedYear: StudyYear) {
        // Compares against the wrapped data, so reselecting the same year emits nothing.
        if (selectedStudyYearSubject.value?.data != selectedYear) {
            selectedStudyYearSubject.onNext(Optional(selectedYear))
        }
    }

    override fun updateStudyYearsList(list: List<StudyYear>?) {
        // A null or empty list counts as no data and clears the selection.
        if (list.isNullOrEmpty()) {
            clearData()
            return
        }
        // An identical list leaves both the list and the selection untouched.
        if (studyYearsList == list) return
        studyYearsList = list
        // If no year is marked current, the previous selection stays.
        list.find { it.isCurrent == true }?.let {
            selectedStudyYearSubject.onNext(Optional(it))
        }
    }

    override fun clearData() {
        studyYearsList = listOf()
        selectedStudyYearSubject.onNext(Optional(null))
    }
}
