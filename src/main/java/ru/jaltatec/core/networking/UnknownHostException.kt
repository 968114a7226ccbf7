/*
 * CustomNetworkException subtype taking just a message, with null supplied as the second argument.
 */
package ru.jaltatec.core.networking

class UnknownHostException(message: String?) :
    CustomNetworkException(message, null)
