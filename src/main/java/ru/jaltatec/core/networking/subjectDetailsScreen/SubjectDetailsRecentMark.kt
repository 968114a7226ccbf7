/*
 * Models one recent-mark entry on a subject details screen, read by kotlinx.serialization under
 * the "RecentMark" name and also Java-serializable. As a feed item it has a fixed view type, and
 * its helpers read the mark list.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import java.time.OffsetDateTime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.models.Category
import ru.jaltatec.core.networking.models.Lesson
import ru.jaltatec.core.networking.models.Mark

@SerialName("RecentMark")
@Serializable
data class SubjectDetailsRecentMark(
    @Serializable(with = OffsetDateTimeSerializer::class) val date: OffsetDateTime? = null,
    val lesson: Lesson? = null,
    val subject: Subject? = null,
    val markType: String? = null,
    val markTypeText: String? = null,
    val shortMarkTypeText: String? = null,
    val criteriaMarkType: String? = null,
    var isNew: Boolean? = null,
    val isFinal: Boolean = false,
    val isImportant: Boolean = false,
    val marks: List<Mark>? = null,
    val categories: List<Category>?,
    override val metadata: MetaData?
) : FeedItem(), RestrictableDataModel, java.io.Serializable {
    override val serializableName get() = "RecentMark"
    /**
     * The id comes from the list's hash, so entries with equal marks share an id; a null list
     * gives 0.
     */
    override val itemId get() = marks.hashCode().toLong()
    override val viewType get() = ViewType.RECENT_MARK
    fun isDoubleMark() = marks?.size == 2
    fun isLogEntryMark() = markType == MarkType.LogEntry.name
    /**
     * Joins the values with a slash, so marks 4 and 5 give "4/5"; a null list gives null.
     */
    fun getValue() = marks?.joinToString("/") { it.value.toString() }
    fun getFirstMark() = marks?.firstOrNull()

    // Mark with the lowest numeric value; falls back to the first mark if a value can't be parsed
    fun getWorstMark() = try {
        // A null list makes the !! throw, and the catch then returns null.
        when (marks!!.size < 2) {
            true -> marks.firstOrNull()
            // A null unsignedValue ranks as Int.MAX_VALUE, so values 5, null and 3 pick the mark
            // with 3.
            false -> marks.minBy { it.unsignedValue?.toInt() ?: Int.MAX_VALUE }
        }
    } catch (e: Exception) {
        marks?.getOrNull(0)
    }

    fun isNewFlag() = isNew == true

    enum class MarkType {
        LogEntry, Mark, CriteriaMark
    }
}
