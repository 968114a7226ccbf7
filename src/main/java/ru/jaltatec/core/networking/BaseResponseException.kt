/*
 * Internal network exception built from a message alone, with no cause.
 */
package ru.jaltatec.core.networking

internal class BaseResponseException(
    message: String
) : CustomNetworkException(message)
