package ru.jaltatec.app.core.networking.feedScreen

/**
 * Any other event type yields null, meaning no metric name.
 */
fun FeedAssistantEvent.mapAssistantTypeToMetric(): String? = when(this) {
    is AverageMarkOnTheVerge -> "MarkDanger"
    is AverageMarkUp -> "MarkGrowth"
    is AverageMarkDown -> "MarkFall"
    is AverageMarkCanBeUp -> "MarkOpportunity"
    else -> null
}
