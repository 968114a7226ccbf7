/*
 * Serializable schedule-day feed item holding metadata and an optional date, which is read through
 * LocalDateSerializer.
 */
package ru.jaltatec.core.networking.feedScreen.recentMarks

import java.time.LocalDate
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class Lesson(
    @Serializable(with = LocalDateSerializer::class)
    var date: LocalDate? = null,
    override val metadata: MetaData?
) : FeedItem(), java.io.Serializable, RestrictableDataModel {
    /**
     * The id is the date's hash widened to Long, so equal dates share an id and a null date gives
     * 0.
     */
    override val itemId: Long
        get() = (date?.hashCode() ?: 0).toLong()
    override val viewType: ViewType
        get() = ViewType.DAY_BOOK_SCHEDULE
}
