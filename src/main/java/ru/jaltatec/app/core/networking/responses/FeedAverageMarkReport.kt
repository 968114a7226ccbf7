/*
 * One knowledge area's average mark with its trend, read by FeedReport.
 */
package ru.jaltatec.app.core.networking.responses

data class FeedAverageMarkReport(
        val knowledgeArea: String?,
        val averageMarkTrend: String?,
        val averageMark: Float
)
