/*
 * Network exception that carries only a message and passes null as the second argument to
 * CustomNetworkException.
 */
package ru.jaltatec.core.networking

class ServiceUnavailableException(message: String) : CustomNetworkException(message, null)
