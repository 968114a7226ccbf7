package ru.jaltatec.app.core.networking.models

/**
 * The same model stands in the core module; this name points at it.
 */
typealias Location = ru.jaltatec.core.networking.models.Location
