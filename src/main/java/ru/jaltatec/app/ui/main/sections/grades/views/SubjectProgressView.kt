/*
 * View contract for the subject-marks screen: render a loaded response, or show only a subject
 * name.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.SubjectMarksResponse

interface SubjectProgressView: CoreView {
    fun showData(response: SubjectMarksResponse)

    fun displaySubjectName(name: String)
}
