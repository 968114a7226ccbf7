/*
 * Carries the full details of one mark: lesson date and id, the mark, its period and subject, with
 * optional averages, summative marks, student and group report plots, categories, the student's
 * place and a messenger entry point.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Category
import ru.jaltatec.app.core.networking.models.MarkDetails
import ru.jaltatec.app.core.networking.models.MessengerEntryPoint
import ru.jaltatec.app.core.networking.models.StudentPlace
import ru.jaltatec.app.core.networking.models.Subject

data class MarkDetailsResponse(
        val date: Long,
        val lessonId: Long,
        val markDetails: MarkDetails,
        var period: Period,
        val subject: Subject,
        val averageMarks: AverageMark?,
        val summativeMarks: SummativeMark?,
        val reportsPlot: ReportDetailsResponse?,
        val categories: List<Category>?,
        val groupReportsPlot: ReportDetailsResponse?,
        val studentPlace: StudentPlace?,
        var messengerEntryPoint : MessengerEntryPoint?
) : BaseResponse() {

    /**
     * Checks summative marks only; average marks play no part.
     */
    fun hasSummativeMark(): Boolean = summativeMarks != null

}
