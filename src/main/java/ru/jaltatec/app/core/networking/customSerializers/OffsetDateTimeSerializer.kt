package ru.jaltatec.app.core.networking.customSerializers

/**
 * The same model stands in the core module; this name points at it.
 */
typealias OffsetDateTimeSerializer = ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer
