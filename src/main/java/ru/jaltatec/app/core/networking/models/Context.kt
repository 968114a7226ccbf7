package ru.jaltatec.app.core.networking.models

/**
 * The same model stands in the core module; this name points at it.
 */
typealias Context = ru.jaltatec.core.networking.models.Context
