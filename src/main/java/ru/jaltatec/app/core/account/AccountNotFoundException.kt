package ru.jaltatec.app.core.account

/**
 * No signed-in account was found on the device.
 */
class AccountNotFoundException(message: String? = "Account not found") : Exception(message)
