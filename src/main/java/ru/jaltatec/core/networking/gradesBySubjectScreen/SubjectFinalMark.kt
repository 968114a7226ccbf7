/*
 * Holds one subject's final mark as a serializable feed item, with every field optional so partial
 * payloads still decode. It gives the feed an id, a view type, a mood taken from the first mark
 * and value equality that ignores metadata.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import java.time.OffsetDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.models.Mark

@Serializable
data class SubjectFinalMark(
    val id: Long? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val date: OffsetDateTime? = null,
    var isNew: Boolean? = false,
    val criteriaMarkType: String? = null,
    val markType: String? = null,
    val markTypeText: String? = null,
    val marks: List<Mark>? = null,
    val periodNumber: Int? = null,
    val workType: String? = null,
    override val metadata: MetaData? = null
) : FeedItem(), java.io.Serializable, RestrictableDataModel {
    /**
     * Computed once at construction; a null id gives 0, so id-less marks share itemId 0.
     */
    override val itemId: Long = id ?: 0

    override val serializableName: String
        get() = "SubjectFinalMark"

    override val viewType: ViewType
        get() = ViewType.FINAL_MARK

    /**
     * Null when marks is null or empty.
     */
    val mood: String?
        get() = marks?.firstOrNull()?.mood

    fun isEmpty(): Boolean {
        // A null marks list counts as empty.
        return marks?.isEmpty() ?: true
    }

    fun isMarkNew(): Boolean {
        // A null isNew reads as not new.
        return isNew == true
    }

    /**
     * Compares every constructor field except metadata, so instances differing only in metadata
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SubjectFinalMark) {
            return false
        }

        return other.id == id && other.date == date && other.isNew == isNew &&
            other.criteriaMarkType == criteriaMarkType && other.markType == markType &&
            other.markTypeText == markTypeText && other.marks == marks &&
            other.periodNumber == periodNumber && other.workType == workType && other.itemId == itemId
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike; null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + criteriaMarkType.hashCode()
        result = 31 * result + markType.hashCode()
        result = 31 * result + markTypeText.hashCode()
        result = 31 * result + marks.hashCode()
        result = 31 * result + periodNumber.hashCode()
        result = 31 * result + workType.hashCode()
        result = 31 * result + itemId.hashCode()
        return result
    }
}
