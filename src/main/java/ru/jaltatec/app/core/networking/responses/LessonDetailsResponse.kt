package ru.jaltatec.app.core.networking.responses

import java.time.LocalDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.app.core.networking.customSerializers.LocalDateTimeSerializer
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.MarksResponseSummativeMarkV2
import ru.jaltatec.app.core.networking.gradesScreen.SummativeMark
import ru.jaltatec.app.core.networking.models.Attachment
import ru.jaltatec.app.core.networking.models.HomeWork
import ru.jaltatec.app.core.networking.models.LessonComment
import ru.jaltatec.app.core.networking.models.LessonImportantWork
import ru.jaltatec.app.core.networking.models.LessonMark
import ru.jaltatec.app.core.networking.models.LessonTeacher
import ru.jaltatec.app.core.networking.models.Subject

@Serializable
data class LessonDetailsResponse(
    val status: String?,

    val subject: Subject?,

    @Serializable(with = LocalDateTimeSerializer::class)
    var startDateTime: LocalDateTime? = null,

    @Serializable(with = LocalDateTimeSerializer::class)
    var endDateTime: LocalDateTime? = null,

    val number: Int?,
    val place: String?,
    val theme: String?,
    val comment: LessonComment?,
    val teacher: LessonTeacher?,
    val importantWorks: List<LessonImportantWork>,

    var averageMarks: AverageMark?,
    var summativeMarks: SummativeMark?,
    var summativeMarksV2: MarksResponseSummativeMarkV2? = null,
    var forecastText: String?,
    val lessonDetailsMarks: List<LessonMark>?,
    val homework: HomeWork?,
    val attachments: List<Attachment>?,
    val lessonDescription: String?,
    override val metadata: MetaData?
) : BaseResponse(), RestrictableDataModel {

    val isCancelled: Boolean get() = status == "Cancelled"
}
