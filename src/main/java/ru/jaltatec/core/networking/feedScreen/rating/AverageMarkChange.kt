/*
 * Models a feed entry reporting a change in a subject's average mark, decoded with
 * kotlinx.serialization; every field has a default, so missing keys decode to null or false. The
 * nested types carry the subject, the mark and its trend, and the entry shows in the feed under a
 * fixed view type.
 */
package ru.jaltatec.core.networking.feedScreen.rating

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.globalModels.Trend

@Serializable
data class AverageMarkChange(
    val periodId: Long? = null,
    val subject: Subject? = null,
    val averageMark: AverageMark? = null,
    val subjectMood: Mood? = null,
    override val metadata: MetaData? = null,
    val hideAllMarks: Boolean = false
) : RestrictableDataModel, FeedItem() {
    /**
     * Derived from the data-class hashCode, so two entries with equal fields share an id, and
     * changing any field changes it.
     */
    override val itemId: Long
        get() = this.hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.RATING_AVG_CHANGE_BY_SUBJECT

    enum class Mood {
        Good, Average, Bad, NotSet
    }

    @Serializable
    data class Subject(
        val id: Long? = null,
        val subjectName: String? = null,
        val knowledgeArea: String? = null
    )

    @Serializable
    data class AverageMark(
        val value: String? = null,
        val averageMarkText: String? = null,
        val averageMarkChange: AverageMarkChange? = null,
        override val metadata: MetaData? = null
    ) : RestrictableDataModel {

        /**
         * Inside AverageMark this nested name shadows the outer AverageMarkChange.
         */
        @Serializable
        data class AverageMarkChange(
            val trend: Trend? = null,
            val value: String? = null,
            val trendText: String? = null
        ) {
            /**
             * False both for other trends and when trend is null.
             */
            val isUp: Boolean
                get() = trend == Trend.Up
        }
    }
}
