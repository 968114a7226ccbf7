package ru.jaltatec.app.core.networking.trackerScreens

/**
 * The same model stands in the core module; this name points at it.
 */
typealias BoundaryZone = ru.jaltatec.core.networking.trackerScreens.BoundaryZone
