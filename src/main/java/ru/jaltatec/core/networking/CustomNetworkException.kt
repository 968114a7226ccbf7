/*
 * Because the class is sealed, every direct subclass must be declared in this package and module.
 */
package ru.jaltatec.core.networking

sealed class CustomNetworkException(message: String?, cause: Throwable? = null) : Exception(message, cause)
