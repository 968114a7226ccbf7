/*
 * Raised when the entered login is empty, before any request.
 */
package ru.jaltatec.esia.esiaManualAccountLink.data

class EmptyLoginException: Exception()
