package ru.jaltatec.app.core.networking.customSerializers

/**
 * The same model stands in the core module; this name points at it.
 */
typealias LocalDateTimeSerializer = ru.jaltatec.core.networking.customSerializers.LocalDateTimeSerializer
