package ru.jaltatec.core.networking.responses

import java.time.LocalDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.customSerializers.LocalDateTimeSerializer
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.gradesBySubjectScreen.MarksResponseSummativeMarkV2
import ru.jaltatec.core.networking.models.Attachment
import ru.jaltatec.core.networking.models.AverageMark
import ru.jaltatec.core.networking.models.HomeWork
import ru.jaltatec.core.networking.models.LessonComment
import ru.jaltatec.core.networking.models.LessonImportantWork
import ru.jaltatec.core.networking.models.LessonMark
import ru.jaltatec.core.networking.models.LessonTeacher
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.models.SummativeMark

@Serializable
data class LessonDetailsResponse (
    val status : String?,
    val subject : Subject?,
    @Serializable(LocalDateTimeSerializer::class)
    var startDateTime : LocalDateTime? = null,
    @Serializable(LocalDateTimeSerializer::class)
    var endDateTime: LocalDateTime? = null,
    val number : Int?,
    val place : String?,
    val theme : String?,
    val comment : LessonComment?,
    val teacher : LessonTeacher?,
    val importantWorks : List<LessonImportantWork>,
    var averageMarks : AverageMark?,
    var summativeMarks : SummativeMark?,
    var summativeMarksV2: MarksResponseSummativeMarkV2? = null,
    var forecastText : String?,
    val lessonDetailsMarks : List<LessonMark>?,
    val homework : HomeWork?,
    val attachments : List<Attachment>?,
    val lessonDescription : String?,
    val homeworkChangedLabel: String? = null,
    override val metadata : MetaData?,
) : BaseResponse(), RestrictableDataModel {
    fun isCancelled(): Boolean{
        return status == "Cancelled"
    }
    fun homeworkWasChanged(): Boolean{
        return !homeworkChangedLabel.isNullOrEmpty()
    }
}
