package ru.jaltatec.app.core.utils

/**
 * New content badges source; the same interface stands in the core module.
 */
typealias INewContentIndicatorsProvider = ru.jaltatec.core.INewContentIndicatorsProvider
