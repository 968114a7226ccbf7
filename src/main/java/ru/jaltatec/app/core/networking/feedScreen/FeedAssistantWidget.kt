/*
 * Feed item holding up to four optional average-mark events; only the first present one, by fixed
 * priority, is surfaced, and each event kind maps to a metric name.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class FeedAssistantWidget(
    val averageMarkOnTheVerge: AverageMarkOnTheVerge? = null,
    val averageMarkDown: AverageMarkDown? = null,
    val averageMarkUp: AverageMarkUp? = null,
    val averageMarkCanBeUp: AverageMarkCanBeUp? = null
) : FeedItem() {

    /**
     * Taken from the data-class hash, so equal widgets share an id.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.FEED_ASSISTANT

    // First non-null event in priority order
    internal val assistantEvent: FeedAssistantEvent?
        get() = averageMarkOnTheVerge ?: averageMarkDown ?: averageMarkUp ?: averageMarkCanBeUp
}

/**
 * Any other event subtype yields null.
 */
fun FeedAssistantEvent.mapAssistantTypeToMetric(): String? = when(this) {
    is AverageMarkOnTheVerge -> "MarkDanger"
    is AverageMarkUp -> "MarkGrowth"
    is AverageMarkDown -> "MarkFall"
    is AverageMarkCanBeUp -> "MarkOpportunity"
    else -> null
}
