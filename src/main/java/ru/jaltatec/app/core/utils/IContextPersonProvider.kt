package ru.jaltatec.app.core.utils

/**
 * The selected person source; the same interface stands in the core module.
 */
typealias IContextPersonProvider = ru.jaltatec.core.utils.IContextPersonProvider
