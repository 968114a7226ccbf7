package ru.jaltatec.app.core.networking.models

/**
 * The same model stands in the core module; this name points at it.
 */
typealias School = ru.jaltatec.core.networking.models.School
