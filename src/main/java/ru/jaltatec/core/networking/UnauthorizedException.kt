/*
 * Narrows CustomNetworkException to a message-only constructor, always passing null as its second
 * argument.
 */
package ru.jaltatec.core.networking

class UnauthorizedException(message: String?) :
    CustomNetworkException(message, null)
