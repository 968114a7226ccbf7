/*
 * A network exception that carries only a message, with no cause.
 */
package ru.jaltatec.core.networking

class WorksOnServerException(
    message: String
): CustomNetworkException(message, null)
