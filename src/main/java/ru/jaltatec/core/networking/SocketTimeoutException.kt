/*
 * Signals a socket timeout with a message and no cause.
 */
package ru.jaltatec.core.networking

class SocketTimeoutException(message: String) : CustomNetworkException(message, null)
