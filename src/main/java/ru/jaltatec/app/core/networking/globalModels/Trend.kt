package ru.jaltatec.app.core.networking.globalModels

/**
 * The same model stands in the core module; this name points at it.
 */
typealias Trend = ru.jaltatec.core.networking.globalModels.Trend
