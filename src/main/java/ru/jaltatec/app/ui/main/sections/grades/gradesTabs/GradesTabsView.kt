/*
 * Screen contract for the grades tabs: set up tabs for a period type, offer a study-year choice,
 * and show a context person.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs

import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.gradesBySubjectScreen.StudyYear
import ru.jaltatec.core_ui.CoreView

interface GradesTabsView : CoreView {
    fun setupTabsWithViewPager(periodType:String)
    fun showYearSelector(currentYear: StudyYear, yearsList: List<StudyYear>)
    fun showPerson(contextPerson: ContextPerson)
}
