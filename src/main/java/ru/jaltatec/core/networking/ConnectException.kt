/*
 * Internal subtype of the sealed network exception, holding only a message.
 */
package ru.jaltatec.core.networking

internal class ConnectException(
    message: String
) : CustomNetworkException(message)
