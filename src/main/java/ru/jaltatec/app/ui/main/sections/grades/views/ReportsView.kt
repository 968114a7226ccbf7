/*
 * View contract for a reports list: toggles an empty state and opens details for a subject average
 * mark or an averages report.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.AveragesReport
import ru.jaltatec.app.core.networking.responses.SubjectAverageMark

interface ReportsView: CoreView {

    fun showEmpty()
    fun hideEmpty()
    fun showReportDetails(item: SubjectAverageMark)
    fun showReportDetails(item: AveragesReport)

}
