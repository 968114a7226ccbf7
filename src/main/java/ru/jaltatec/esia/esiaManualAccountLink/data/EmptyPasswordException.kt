/*
 * Raised when the entered password is empty, before any request.
 */
package ru.jaltatec.esia.esiaManualAccountLink.data

class EmptyPasswordException: Exception()
