package ru.jaltatec.core.networking

/**
 * Sealed, so subclasses must share this package and module, letting when be exhaustive.
 */
internal sealed class CustomNetworkException(message: String) : Exception(message)
