package ru.jaltatec.app.core.networking.responses

/**
 * The same model stands in the core module; this name points at it.
 */
typealias PostIndicatorsWrapper = ru.jaltatec.core.networking.responses.PostIndicatorsWrapper
