package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson

@Serializable
interface PeriodResultItem {
    /**
     * Подготовительная строка для шаринга
     */
    val sharingText: String?

    val itemId: Long

    /**
     * itemId derives from the constructor fields' hashCode, so equal events share an id, and
     * copy() recomputes it for new values.
     */
    @Serializable
    data class WeeklyTopRatingEvent(
        override val sharingText: String?,
        val title: String? = null,
        val imageUrl: String? = null,
        val contextPerson: ContextPerson? = null,
    ) : PeriodResultItem {
        // Stored once from the data hash; serialized only when it differs from that default
        override val itemId: Long = hashCode().toLong()
    }
}
