package ru.jaltatec.app.core.networking.wrappers

/**
 * The same model stands in the core module; this name points at it.
 */
typealias FeedWeekSummaryWrapper = ru.jaltatec.core.networking.wrappers.FeedWeekSummaryWrapper
