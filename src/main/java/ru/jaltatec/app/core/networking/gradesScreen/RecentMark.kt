/*
 * Feed entry holding a group of marks, serializable by both kotlinx and Java, exposing them as a
 * slash-joined value, the first mark or the lowest-valued mark.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
@SerialName("RecentMark")
data class RecentMark(
    var isNew: Boolean? = null,
    val marks: List<Mark>? = null,
    override val metadata: MetaData?
) : FeedItem(), RestrictableDataModel, java.io.Serializable {
    /**
     * Id is the list's hash, so equal mark lists share an id; a null list gives 0.
     */
    override val itemId get() = marks?.hashCode()?.toLong() ?: 0L
    override val viewType: FeedItem.ViewType get() = FeedItem.ViewType.RECENT_MARK
    override val serializableName get() = "RecentMark"

    /**
     * Values 5 and 4 give "5/4"; null marks give null.
     */
    fun getValue() = marks?.map { it.value }?.joinToString("/")

    fun getFirstMark() = marks?.firstOrNull()

    // Mark with the lowest unsigned value; marks without a value count as Int.MAX_VALUE
    fun getWorstMark() = try {
        marks?.reduce { a, b -> if ((a.unsignedValue ?: Int.MAX_VALUE.toString()).toInt() > (b.unsignedValue ?: Int.MAX_VALUE.toString()).toInt()) b else a }
    } catch (e: Exception) {
        // Reached when reduce throws on an empty list or toInt on a non-numeric unsignedValue.
        marks?.getOrNull(0)
    }
}
