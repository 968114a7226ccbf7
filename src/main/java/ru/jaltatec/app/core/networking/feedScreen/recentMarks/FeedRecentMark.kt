/*
 * Models one recent-mark card in the feed. It is decoded by kotlinx serialization, is also
 * java.io.Serializable, and is shown in the feed list as the RECENT_MARK view type. Its derived
 * properties all read the marks list: they count it, join its values, or pick its first or lowest
 * mark.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.gradesScreen.Mark
import ru.jaltatec.app.core.networking.models.Category
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@kotlinx.serialization.SerialName("FeedRecentMark")
@kotlinx.serialization.Serializable
data class FeedRecentMark(
    val id: Long?                                 = null,
    val lesson: Lesson?                           = null,
    val subject: Subject?                         = null,
    val markType: String?                         = null,
    val markTypeText: String?                     = null,
    val shortMarkTypeText: String?                = null,
    val criteriaMarkType: String?                 = null,
    var isNew: Boolean?                           = null,
    val isFinal: Boolean                          = false,
    val isSummativeWork: Boolean                  = false,
    val marks: List<Mark>?                        = null,
    val isTrendUp: Boolean?                       = null,
    val categories: List<Category>?,
    val indicator: Indicator?                     = null,
    val elapsedSetMarkTime: String?               = null,
    val firstLineText: String?                    = null,
    val secondLineText: String?                   = null,
    override val metadata: MetaData?,
    val isOpenPaywall: Boolean?                   = null
): FeedItem(), RestrictableDataModel, java.io.Serializable {
    /**
     * The id comes from the hash of the marks list, so cards with equal marks lists share an id,
     * and null marks gives 0.
     */
    override val itemId: Long get() = marks?.hashCode()?.toLong() ?: 0
    override val viewType: ViewType get() = ViewType.RECENT_MARK

    override val serializableName: String
        get() = SERIALIZABLE_NAME

    /**
     * Null marks yields false, because null == 2 is false.
     */
    val isDoubleMark: Boolean
        get() = marks?.count() == 2

    /**
     * Compares the raw string with the enum constant's name, so only the exact text "LogEntry"
     * matches.
     */
    val isLogEntryMark: Boolean
        get() = markType == MarkType.LogEntry.name

    /**
     * For values "4" and "5" this gives "4/5"; a null value becomes empty, giving "4/", and null
     * marks yields null.
     */
    val value: String?
        get() = marks?.joinToString("/") { it.value.orEmpty() }

    fun getMarkById(id: Long?): Mark? {
        return marks?.firstOrNull { it.id == id }
    }

    val firstMark: Mark?
        get() = marks?.firstOrNull()

    // Lowest numeric mark; falls back to the first mark if a value can't be parsed
    val worstMark: Mark?
        get() = try {
            // A missing unsignedValue maps to Int.MAX_VALUE, and indexOf picks the first minimum,
            // so values 5, 3, 3 give index 1. An empty list gives index -1, whose lookup throws
            // and lands in the catch.
            marks?.map { it.unsignedValue?.toInt() ?: Int.MAX_VALUE }
                ?.indexOf(marks.minOfOrNull { it.unsignedValue?.toInt() ?: Int.MAX_VALUE })
                ?.let { marks[it] }
        } catch (e: Exception) {
            // Returns null when marks is null or empty.
            marks?.getOrNull(0)
        }

    fun hasIndicator(): Boolean = indicator != null

    companion object {
        const val SERIALIZABLE_NAME = "RecentMark"
    }

    enum class MarkType {
        LogEntry,
        Mark,
        CriteriaMark
    }

    enum class Indicator {
        Up,
        Down,
        NotSet
    }
}
