package ru.jaltatec.app.core.networking.trackerScreens

/**
 * The same model stands in the core module; this name points at it.
 */
typealias MoveTrackFragment = ru.jaltatec.core.networking.trackerScreens.MoveTrackFragment
