/*
 * Kotlinx-serialization models for the mark details response: a top-level class holding nullable
 * sections, with nested types for lesson, date, subject card, average and summative marks, and a
 * navigation button. Most nested sections implement RestrictableDataModel through a metadata
 * field, and every class shown also implements java.io.Serializable. Small helpers turn nullable
 * numbers into display strings, with "-" as the default placeholder when a value is missing.
 */
package ru.jaltatec.app.core.networking.markDetailsScreen

import java.time.LocalDate

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

import ru.jaltatec.app.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.gradesScreen.SummativeMark
import ru.jaltatec.app.core.networking.models.MarkDetails
import ru.jaltatec.app.core.networking.models.MessengerEntryPoint
import ru.jaltatec.app.core.networking.ratingGlobal.RatingWidget
import ru.jaltatec.app.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse

/**
 * Every section is nullable. Period, pushWidget, messengerEntryPoint and rating are var, so they
 * can be replaced after decoding; the rest are fixed once built.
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
    var rating : RatingWidget?,
    val subjectCard: SubjectCard?,
    val summativeMarks: SummativeMark?,
    val goToSubjectDetailsButton: GoToSubjectDetailsButton?,
    val isCriteria: Boolean? = null
) : BaseResponse(), java.io.Serializable {
    /**
     * Checks only whether the object is present, not what it contains, so an object whose fields
     * are all null still counts.
     */
    fun hasSummativeMark(): Boolean {
        return summativeMarks != null
    }

    /**
     * AverageMark, summativeMarksV2 and studentPlace default to null, so the decoder can leave
     * them out; reportsPlot and groupReportsPlot have no default.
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

    @Serializable
    data class GoToSubjectDetailsButton(
        val text: String?,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable

    @Serializable
    data class MarkDetailsSummativeMarkV2(
        val recommendedMark: Float?,
        val recommendedMarkMood: String?,
        val recommendedMarkTrend: String?,
        val ratingRecommendedMark: Float?,
        val ratingRecommendedMarkMood: String?,
        val ratingRecommendedMarkTrend: String?,
        var indicator: Indicator? = null,
        override val metadata: MetaData? = null
    ) : java.io.Serializable, RestrictableDataModel {
        /**
         * Both string getters work on their own, so 4.5 becomes "4.5" and null becomes "-".
         */
        fun getRecommendedMarkString(): String { return recommendedMark?.toString() ?: "-" }
        fun getRatingRecommendedMarkString(): String { return ratingRecommendedMark?.toString() ?: "-" }
        /**
         * True only when both the recommended mark and the rating recommended mark are set; one
         * alone is not enough.
         */
        fun isNotEmpty(): Boolean { return recommendedMark != null && ratingRecommendedMark != null }
    }

    @Serializable
    data class Lesson(
        val date: Date? = null,
        val lessonId: Long? = null,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable

    @Serializable
    data class Date(
        @Serializable(with = LocalDateSerializer::class)
        val value: LocalDate? = null,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable

    @Serializable
    data class AverageMark(
        var averageMark: Double? = null,
        var averageMarkTrend: String? = null,
        var averageMarkMood: String? = null,
        var averageMarkByImportantWork: Double? = null,
        var averageMarkByImportantWorkTrend: String? = null,
        // Also accepts the lower-case "averagemark..." key
        @JsonNames("averagemarkByImportantWorkMood")
        var averageMarkByImportantWorkMood: String? = null,
        var weightedAverageMark: Double? = null,
        var weightedAverageMarkTrend: String? = null,
        var weightedAverageMarkMood: String? = null,
        var indicator: Indicator? = null,
        override val metadata: MetaData?
    ) : RestrictableDataModel, java.io.Serializable {

        /**
         * The elvis operator yields either the Double or the fallback before toString, so 4.0
         * gives "4.0" and null gives the fallback itself.
         */
        fun getAvgMarkOrElse(value: String = "-"): String {
            return (averageMark ?: value).toString()
        }
        /**
         * Same result as getAvgMarkOrElse, reached by an explicit null check.
         */
        fun getImpWorkAvgOrElse(value: String = "-"): String {
            return if (averageMarkByImportantWork != null)
                averageMarkByImportantWork.toString() else value
        }

        /**
         * Reads the field only after hasWeightedMark confirms it is set, so a missing mark returns
         * the fallback, not "null".
         */
        fun getWeightedAvgOrElse(value: String = "-"): String {
            return if (hasWeightedMark()) { weightedAverageMark.toString() } else { value }
        }

        fun hasWeightedMark(): Boolean { return weightedAverageMark != null }
    }

    /**
     * Shared by AverageMark and MarkDetailsSummativeMarkV2, where it defaults to null when the key
     * is absent.
     */
    enum class Indicator {
        Up,
        Down,
        NotSet
    }

    companion object
}
