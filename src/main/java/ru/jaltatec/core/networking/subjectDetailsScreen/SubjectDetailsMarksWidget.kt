/*
 * Kotlinx-serializable model of a subject's marks widget. It holds an average mark with its
 * change, correction blocks and containers of recent marks. Every field except
 * MarksCorrection.blocks defaults to null, so a JSON key that is left out decodes to null instead
 * of failing. Several nested types implement RestrictableDataModel through a nullable metadata
 * property. RecentMark adds helpers that turn its nullable fields into plain answers.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class SubjectDetailsMarksWidget(
    val averageMark: AverageMark? = null,
    val marksCorrection: MarksCorrection? = null,
    val markContainers: List<MarksContainer>? = null,
    val title: String? = null
) {
    @Serializable
    data class AverageMark(
        val value: String? = null,
        val mood: String? = null,
        val text: String? = null,
        val averageMarkChange: AverageMarkChange? = null,
        override val metadata: MetaData? = null
    ): RestrictableDataModel {

        @Serializable
        data class AverageMarkChange(
            val value: String? = null,
            val trend: String? = null,
            override val metadata: MetaData? = null
        ): RestrictableDataModel
    }

    @Serializable
    data class MarksContainer(
        val recentMarks: List<RecentMark>? = null,
        val accentInfo: AccentInfo? = null
    ){

        @Serializable
        data class RecentMark(
            val marks: List<Mark>? = null,
            val isNew: Boolean? = null,
            val mood: String? = null,
            val type: MarkType? = null,
            val lessonId: Long? = null,
            override val metadata: MetaData? = null
        ): RestrictableDataModel {

            /**
             * A null isNew counts as not new, so only an explicit true returns true.
             */
            fun isNewMark(): Boolean {
                return isNew == true
            }


            /**
             * Joins every mark value with slashes: values "4" and "5" give "4/5". A null value is
             * written as "null", and a null list returns null.
             */
            fun getValue(): String? = marks?.map { it.value }?.joinToString("/")

            /**
             * Returns null when marks is null or empty.
             */
            fun getFirstMark(): Mark? = marks?.firstOrNull()


            /**
             * A null type is not LogEntry, so this returns true for it.
             */
            fun isNotLogEntry(): Boolean {
                return type != MarkType.LogEntry
            }

            /**
             * Decoded by constant name, so the JSON must carry exactly LogEntry or Mark.
             */
            enum class MarkType { LogEntry, Mark }

            @Serializable
            data class Mark(
                val id: Long? = null,
                val value: String? = null
            )

        }

        @Serializable
        data class AccentInfo(
            val label: String? = null
        )

    }



    /**
     * blocks has no default, so a MarksCorrection object without a blocks key fails to decode.
     */
    @Serializable
    data class MarksCorrection(
        val blocks: List<Block>
    ){
        @Serializable
        data class Block(
            val text: String? = null,
            val mark1: Mark? = null,
            val mark2: Mark? = null,
            val expectedPeriodMark: Mark? = null
        ){
            /**
             * Unlike RecentMark.Mark, this holds an integer value and a count rather than an id.
             */
            @Serializable
            data class Mark(
                val value: Int? = null,
                val count: Int? = null,
                val mood: String? = null,
                override val metadata: MetaData? = null
            ) : RestrictableDataModel
        }
    }
}
