/*
 * Carries a mark-details reply on top of BaseResponse; every field is nullable, so readers must
 * handle any part being absent.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Category
import ru.jaltatec.app.core.networking.models.MarkDetails
import ru.jaltatec.app.core.networking.models.Rating
import ru.jaltatec.app.core.networking.models.Subject

data class AmendedMarkDetailsResponse(
    val date: Long?,
    val lessonId: Long?,
    var period: Period?,

    val markDetails: MarkDetails?,
    val subject: Subject?,
    val averageMarks: AverageMark?,
    val reportsPlot: ReportDetailsResponse?,
    val categories: List<Category>?,
    val groupReportsPlot: ReportDetailsResponse?,
    val rating: Rating?,
    val marks: List<RecentMark>?,
) : BaseResponse()
