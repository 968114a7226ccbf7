/*
 * Holds an ask-teacher feed entry with all-nullable fields, serializable both by kotlinx and Java,
 * with its view type fixed and its id derived from content.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.SferumInfo

@Serializable
data class AskTeacher(
    val mark: Mark?,
    val text: String?,
    val buttonText: String?,
    val chatInfo: ChatInfoJid?,
    val lessonId: Long?,
    val sferumChatInfo: SferumInfo?
) : FeedItem(), java.io.Serializable {

    /**
     * Data-class hashCode covers all six fields, so equal entries share an id and any changed
     * field changes it.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.ASK_TEACHER
}
