package ru.jaltatec.app.core.networking.requests

/**
 * The same model stands in the core module; this name points at it.
 */
typealias AddCommentRequest = ru.jaltatec.core.networking.requests.AddCommentRequest
