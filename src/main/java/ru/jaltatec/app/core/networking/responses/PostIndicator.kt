package ru.jaltatec.app.core.networking.responses

/**
 * The same model stands in the core module; this name points at it.
 */
typealias PostIndicator = ru.jaltatec.core.networking.responses.PostIndicator
