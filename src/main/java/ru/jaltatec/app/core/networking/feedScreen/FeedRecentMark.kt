/*
 * Describes one recently set mark as a serializable feed item, carrying its lesson, subject, one
 * or more marks and display texts. It reports the recent-mark view type to the feed and adds
 * read-only helpers that derive display values from the marks list. It also supplies a
 * serializable name through its overridden serializableName property.
 */
package ru.jaltatec.app.core.networking.feedScreen

import java.time.OffsetDateTime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.jaltatec.app.core.networking.customSerializers.OffsetDateTimeSerializer
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.gradesScreen.Mark
import ru.jaltatec.app.core.networking.models.Category
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
@SerialName("FeedRecentMark")
data class FeedRecentMark(
    val id: Long? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val date: OffsetDateTime? = null,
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
    val isTrendUp: Boolean? = null,
    val categories: List<Category>?,
    val indicator: Indicator? = null,
    val elapsedSetMarkTime: String? = null,
    val firstLineText: String? = null,
    val secondLineText: String? = null,
    override val metadata: MetaData?
) : FeedItem(), RestrictableDataModel, java.io.Serializable {
    override val viewType: ViewType
        get() = ViewType.RECENT_MARK
    /**
     * Derived from the hash of the marks list, so items with equal marks lists share an id; a null
     * list gives 0.
     */
    override val itemId: Long
        get() = marks?.hashCode()?.toLong() ?: 0

    enum class Indicator {
        Up,
        Down,
        NotSet
    }

    enum class MarkType {
        LogEntry,
        Mark,
        CriteriaMark
    }

    /**
     * True only for exactly two marks; a null list yields false.
     */
    val isDoubleMark: Boolean
        get() = marks?.size == 2

    /**
     * Compares the raw string with the enum constant's name "LogEntry", so the match is
     * case-sensitive.
     */
    val isLogEntryMark: Boolean
        get() = markType == MarkType.LogEntry.name

    /**
     * Returns the first matching mark, or null when the list is null or nothing matches.
     */
    fun getMarkById(id: Long?): Mark? {
        return marks?.find { it.id == id }
    }

    /**
     * Marks "5" and "4" give "5/4"; a mark with a null value adds an empty part, as in "5/".
     */
    val value: String?
        get() = marks?.joinToString("/") { it.value.orEmpty() }

    val firstMark: Mark?
        get() = marks?.firstOrNull()

    // Falls back to the first mark when a value can't be parsed as a number
    val worstMark: Mark?
        get() = try {
            // The lowest number wins, so values 4 and 3 pick 3; a null value counts as
            // Int.MAX_VALUE and loses to any number.
            marks?.minByOrNull { it.unsignedValue?.toInt() ?: Int.MAX_VALUE }
        } catch (e: Exception) {
            marks?.getOrNull(0)
        }

    fun hasIndicator(): Boolean {
        return indicator != null
    }

    override val serializableName: String
        get() = SERIALIZABLE_NAME

    companion object {
        const val SERIALIZABLE_NAME = "RecentMark"
    }
}
