/*
 * A serializable feed entry for one recent mark, with almost every field nullable. Its helpers
 * read the marks list to give the feed id, a slash-joined display value, and lookups by id or
 * position.
 */
package ru.jaltatec.app.core.networking.responses

import java.io.Serializable

import ru.jaltatec.app.core.networking.models.Category
import ru.jaltatec.app.core.networking.models.Lesson
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class RecentMark(
    val id: Long? = null,
    val date: Long? = null,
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
    val indicator: Indicator? = null
) : FeedItem(), Serializable {
    /**
     * The id is the hash of the marks list, or 0 when marks is null, so entries with equal mark
     * lists share an id.
     */
    override val itemId: Long get() = marks?.hashCode()?.toLong() ?: 0
    override val viewType: ViewType get() = ViewType.RECENT_MARK
    override val serializableName: String get() = SERIALIZABLE_NAME
    /**
     * True only for exactly two marks; a null list gives false.
     */
    fun isDoubleMark(): Boolean = marks?.size == 2
    fun isLogEntryMark(): Boolean = markType == MarkType.LogEntry.name
    /**
     * Marks with values 4 and 5 give "4/5"; a null list gives null.
     */
    fun getValue(): String? = marks?.map { it.value }?.joinToString("/")

    fun getMarkById(id: Long?): Mark? = marks?.find { it.id == id }

    fun getFirstMark(): Mark? = marks?.firstOrNull()

    fun hasIndicator(): Boolean = indicator != null

    enum class MarkType { LogEntry, Mark, CriteriaMark }

    enum class Indicator {
        Up, Down, NotSet;
    }
    companion object {const val SERIALIZABLE_NAME = "RecentMark"}
}
