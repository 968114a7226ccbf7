/*
 * Message-only CustomNetworkException subtype; its second constructor argument is fixed at null.
 */
package ru.jaltatec.core.networking

class UnknownException(message: String?) :
    CustomNetworkException(message, null)
