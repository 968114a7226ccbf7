/*
 * Holds one lesson as decoded data and also as a feed item with restriction metadata. Most fields
 * default to null, so missing keys still decode, but metadata has no default.
 */
package ru.jaltatec.core.networking.models

import java.time.LocalDate
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class Lesson(
    var id: Long? = null,
    var number: Int? = null,
    var place: String? = null,

    var hours: Hours? = null,
    @Serializable(LocalDateSerializer::class)
    var date: LocalDate? = null,
    var isCanceled: Boolean? = null,
    var comment: LessonComment? = null,
    var theme: String? = null,
    var subject: Subject? = null,
    var importantWorks: List<String>? = null,
    var homework: HomeWork? = null,
    var hasAttachment: Boolean? = null,
    var workMarks: List<WorkMark>? = null,

    var isEmpty: Boolean = false,

    override val metadata: MetaData?
) : FeedItem(), java.io.Serializable, RestrictableDataModel {

    /**
     * A lesson without an id reports 0, so several id-less lessons share one item id.
     */
    override val itemId: Long
        get() = id ?: 0L

    /**
     * Every lesson uses the day-book schedule view type, whatever its isEmpty or isCanceled
     * values.
     */
    override val viewType: ViewType
        get() = ViewType.DAY_BOOK_SCHEDULE
}
