/*
 * Models the JSON payload of a mark-details screen as a tree of nullable classes, decoded with
 * kotlinx.serialization and also marked java.io.Serializable. The response groups lesson, subject,
 * mark, rating and subject-card data, and most nested models carry metadata through
 * RestrictableDataModel. The helper methods turn nullable numbers into display strings, using a
 * dash when a value is absent.
 */
package ru.jaltatec.core.networking.markDetailsScreen

import java.time.LocalDate

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.models.MarkDetails
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.SummativeMark
import ru.jaltatec.core.networking.ratingGlobal.RatingWidget
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.core.networking.responses.ReportDetailsResponse

/**
 * Under default Json settings, properties without defaults must appear in the JSON, even as null;
 * period, pushWidget, messengerEntryPoint and rating are var, so they can be replaced after
 * decoding.
 */
@Serializable
data class MarkDetailsResponse(
    val lesson: Lesson?,
    var period: Period?,
    val subject: Subject?,
    var pushWidget: MarkDetailsPushWidget?,
    val markDetails: MarkDetails?,
    val categoryDetails: CategoryDetails?,
    var messengerEntryPoint: MessengerEntryPoint?,
    var rating: RatingWidget?,
    val subjectCard: SubjectCard?,
    val summativeMarks: SummativeMark?,
    val goToSubjectDetailsButton: GoToSubjectDetailsButton?,
    val isCriteria: Boolean? = null,
    val reward: Reward? = null
) : BaseResponse(), java.io.Serializable {
    /**
     * Checks only the top-level summativeMarks, not subjectCard.summativeMarksV2.
     */
    fun hasSummativeMark() = summativeMarks != null

    /**
     * The alternate JSON name lets the important-work mood decode from a key spelled with a
     * lowercase "m" in "mark". getAvgMarkOrElse stringifies the Double itself, so 4.0 shows as
     * "4.0" and null as "-".
     */
    @Serializable
    data class AverageMark(
        var averageMark: Double? = null,
        var averageMarkTrend: String? = null,
        var averageMarkMood: String? = null,
        var averageMarkByImportantWork: Double? = null,
        var averageMarkByImportantWorkTrend: String? = null,
        @JsonNames("averagemarkByImportantWorkMood")
        var averageMarkByImportantWorkMood: String? = null,
        var weightedAverageMark: Double? = null,
        var weightedAverageMarkTrend: String? = null,
        var weightedAverageMarkMood: String? = null,
        var indicator: Indicator? = null,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable {

        /**
         * Есть ли взвешанное среднее значение
         */
        fun hasWeightedMark() = weightedAverageMark != null

        /**
         * Получить обычное среднее значение или [value]
         */
        fun getAvgMarkOrElse(value: String = "-") =
            (averageMark ?: value).toString()

        /**
         * Получить обычное среднее значение за значимые работы или [value]
         */
        fun getImpWorkAvgOrElse(value: String = "-") =
            averageMarkByImportantWork?.toString() ?: value

        /**
         * Получить взвешенное среднее или [value]
         */
        fun getWeightedAvgOrElse(value: String = "-") =
            if (hasWeightedMark()) weightedAverageMark.toString() else value
    }

    /**
     * The LocalDate goes through LocalDateSerializer, and a missing key leaves it null.
     */
    @Serializable
    data class Date(
        @Serializable(with = LocalDateSerializer::class)
        val value: LocalDate? = null,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable

    @Serializable
    data class GoToSubjectDetailsButton(
        val text: String?,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable

    /**
     * Decoded by constant name, so under default settings JSON values must match Up, Down or
     * NotSet exactly.
     */
    enum class Indicator {
        Up, Down, NotSet
    }

    @Serializable
    data class Lesson(
        val date: Date? = null,
        val lessonId: Long? = null,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable

    /**
     * Unlike the other models here, metadata defaults to null, so its key may be omitted.
     */
    @Serializable
    data class MarkDetailsSummativeMarkV2(
        val score: Float?,
        val scoreMood: String?,
        val scoreTrend: String?,
        var indicator: Indicator? = null,
        override val metadata: MetaData? = null
    ) : java.io.Serializable, RestrictableDataModel {
        /**
         * toInt truncates toward zero, so a score of 4.7 shows as "4", and a null score as "-".
         */
        fun getScoreString() = score?.toInt()?.toString() ?: "-"

        /**
         * True whenever score is set, whatever scoreMood, scoreTrend and indicator hold.
         */
        fun isNotEmpty() = score != null
    }

    /**
     * The two plot fields have no default, so under default Json settings their keys must be
     * present, even as null.
     */
    @Serializable
    data class SubjectCard(
        val averageMarks: AverageMark? = null,
        val summativeMarksV2: MarkDetailsSummativeMarkV2? = null,
        val reportsPlot: ReportDetailsResponse?,
        val groupReportsPlot: ReportDetailsResponse?,
        val studentPlace: Ranking? = null,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable
}
