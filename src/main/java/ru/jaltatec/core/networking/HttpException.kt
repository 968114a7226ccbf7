/*
 * Exception built from a message alone, passing null as the superclass's second argument.
 */
package ru.jaltatec.core.networking

class HttpException(message: String?) : CustomNetworkException(message, null)
