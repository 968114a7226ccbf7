package ru.jaltatec.app.core.networking.feedScreen

/**
 * The same model stands in the core module; this name points at it.
 */
typealias LikesResponse = ru.jaltatec.core.networking.feedScreen.LikesResponse
