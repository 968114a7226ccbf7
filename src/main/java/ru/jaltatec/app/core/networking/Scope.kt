package ru.jaltatec.app.core.networking

/**
 * The access scope the login calls request; the same value stands in the core module.
 */
fun getScope() = ru.jaltatec.core.networking.getScope()
