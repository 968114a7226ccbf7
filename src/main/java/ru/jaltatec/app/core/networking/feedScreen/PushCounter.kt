package ru.jaltatec.app.core.networking.feedScreen

/**
 * The same model stands in the core module; this name points at it.
 */
typealias PushCounter = ru.jaltatec.core.networking.feedScreen.PushCounter
