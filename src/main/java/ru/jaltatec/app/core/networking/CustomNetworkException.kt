package ru.jaltatec.app.core.networking

/**
 * The same model stands in the core module; this name points at it.
 */
typealias CustomNetworkException = ru.jaltatec.core.networking.CustomNetworkException
