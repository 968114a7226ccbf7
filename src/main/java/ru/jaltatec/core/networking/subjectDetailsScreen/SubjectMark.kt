/*
 * Holds one subject mark record for a feed, serializable through both kotlinx and Java
 * serialization, and derives from its nested marks a combined display string and the mark with the
 * smallest unsigned value.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.Lesson

@Serializable
data class SubjectMark(
    val id: Long? = null,
    var markType: String? = null,
    var date: Long? = null,
    var markTypeText: String? = null,
    var isNew: Boolean? = false,
    var lesson: Lesson? = null,
    var marks: List<ru.jaltatec.core.networking.models.Mark>? = null
): FeedItem(), java.io.Serializable {
    companion object {
        const val SERIALIZABLE_NAME = "SubjectMark"
    }
    override val serializableName: String get() {
        return SERIALIZABLE_NAME
    }
    override val itemId: Long get() {
        // A missing id reports an itemId of 0.
        return id ?: 0
    }

    override val viewType: ViewType get() {
        return ViewType.RECENT_MARK
    }

    fun getMarkValue(): String{
        // Marks with a null value are skipped, so values 5, null and 4 give "5/4", and a null list
        // gives an empty string.
        return marks?.mapNotNull { it.value }?.joinToString("/") ?: ""
    }


    fun getWorstMark(): ru.jaltatec.core.networking.models.Mark? {
        return try {
            // Marks with a null unsignedValue rank last through Int.MAX_VALUE; if any conversion
            // throws, the first mark is returned instead.
            marks?.minByOrNull { it.unsignedValue?.toInt() ?: Int.MAX_VALUE }
        } catch (e: Exception) {
            marks?.getOrNull(0)
        }
    }

    fun isNewMark(): Boolean {
        // A null isNew counts as not new.
        return isNew == true
    }
}
