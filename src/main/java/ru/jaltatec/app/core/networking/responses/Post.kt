package ru.jaltatec.app.core.networking.responses

/**
 * The same model stands in the core module; this name points at it.
 */
typealias Post = ru.jaltatec.core.networking.responses.Post
