/*
 * A serializable feed entry for a recent mark that supplies its id, view type and serialization
 * name to the feed and derives display text and the worst mark from its marks list.
 */
package ru.jaltatec.app.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.gradesScreen.Mark
import ru.jaltatec.app.core.networking.models.Lesson
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class SubjectMark(
    val id: Long? = null,
    var markType: String? = null,
    var date: Long? = null,
    var markTypeText: String? = null,
    var isNew: Boolean? = false,
    var lesson: Lesson? = null,
    var marks: List<Mark>? = null
) : FeedItem(), java.io.Serializable {
    companion object {
        const val SERIALIZABLE_NAME = "SubjectMark"
    }

    override val serializableName: String
        get() = SERIALIZABLE_NAME

    /**
     * A null id yields 0.
     */
    override val itemId: Long
        get() = id ?: 0L

    override val viewType: ViewType
        get() = ViewType.RECENT_MARK

    /**
     * Values 5 and 4 give "5/4", null values are skipped, and null marks give an empty string.
     */
    val markValue: String
        get() = marks?.mapNotNull { it.value }?.joinToString("/") ?: ""

    // Falls back to the first mark when a value is not a number
    val worstMark: Mark?
        get() = try {
             // The lowest unsignedValue wins, and a mark with a null one ranks as Int.MAX_VALUE.
             marks?.let { if (it.size > 1) it.minByOrNull { mark -> mark.unsignedValue?.toInt() ?: Int.MAX_VALUE } else it.firstOrNull() }
        } catch (e: Exception) {
            marks?.getOrNull(0)
        }
}
