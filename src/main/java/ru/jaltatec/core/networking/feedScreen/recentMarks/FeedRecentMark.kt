/*
 * Holds one recent-mark feed entry, read by kotlinx.serialization and also java.io.Serializable,
 * shown through FeedItem as RECENT_MARK. Its derived values and lookups work on the marks list and
 * return null when that list is null.
 */
package ru.jaltatec.core.networking.feedScreen.recentMarks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.models.Category
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.Subject

@Serializable
@SerialName("FeedRecentMark")
data class FeedRecentMark(
    val id: Long? = null,
    val lesson: Lesson? = null,
    val subject: Subject? = null,
    val markType: String? = null,
    val markTypeText: String? = null,
    val shortMarkTypeText: String? = null,
    val criteriaMarkType: String? = null,
    var isNew: Boolean? = null,
    val isFinal: Boolean = false,
    val isSummativeWork: Boolean = false,
    val marks: List<Mark>? = null,
    val isTrendUp: Boolean? = null,
    val categories: List<Category>?,
    val indicator: Indicator? = null,
    val elapsedSetMarkTime: String? = null,
    val firstLineText: String? = null,
    val secondLineText: String? = null,
    override val metadata: MetaData?,
    val isOpenPaywall: Boolean? = null,
    val reward: Reward? = null,
) : FeedItem(), RestrictableDataModel, java.io.Serializable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy, and starts
     * true on each new instance.
     */
    var ratingAndRewardsEnabled: Boolean = true

    override val serializableName: String
        get() = SERIALIZABLE_NAME

    /**
     * Entries with equal mark lists share this id, and a null list gives 0.
     */
    override val itemId: Long
        get() = marks?.hashCode()?.toLong() ?: 0
    override val viewType: ViewType
        get() = ViewType.RECENT_MARK

    /**
     * True only for exactly two marks.
     */
    val isDoubleMark: Boolean
        get() = marks?.size == 2

    /**
     * Exact, case-sensitive match against the enum constant name.
     */
    val isLogEntryMark: Boolean
        get() = markType == MarkType.LogEntry.name

    val value: String?
        get() {
            // Marks with values 5 and 4 give "5/4", and an empty list gives an empty string.
            return marks?.map { mark ->
                mark.value
            }?.joinToString(separator = "/")
        }

    fun getMarkById(id: Long?) = marks?.firstOrNull { mark -> mark.id == id }

    fun getFirstMark(): Mark? = marks?.firstOrNull()

    // A non-numeric mark value makes the whole lookup fall back to the first mark
    fun getWorstMark(): Mark? {
        return try {
            // Picks the lowest unsignedValue; a null one counts as Int.MAX_VALUE, so with values 3
            // and null the 3 wins.
            marks?.minByOrNull { mark ->
                mark.unsignedValue?.toInt() ?: Int.MAX_VALUE
            }
        } catch (e: Exception) {
            marks?.getOrNull(0)
        }
    }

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
     * NotSet counts as set here.
     */
    fun hasIndicator(): Boolean {
        return indicator != null
    }

    companion object {
        const val SERIALIZABLE_NAME = "RecentMark"
    }
}
