/*
 * Wraps a list of week summaries and an optional date as one feed entry, so it can be decoded from
 * the network and shown as its own view type.
 */
package ru.jaltatec.core.networking.wrappers

import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.models.WeekSummary

@Serializable
@SerialName("WeekSummary")
data class FeedWeekSummaryWrapper(
    val content: Content
) : FeedItem(), FeedElement {
    @Serializable
    data class Content(
        val items: List<WeekSummary>,

        @Serializable(LocalDateSerializer::class)
        val date: LocalDate? = null
    )

    /**
     * Comes from the data class hash of content, so wrappers with equal content share an id.
     */
    override val itemId: Long
        get() = this.hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.WEEK_SUMMARY_WRAPPER
}
