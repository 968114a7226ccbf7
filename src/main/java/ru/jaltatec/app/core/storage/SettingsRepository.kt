package ru.jaltatec.app.core.storage

/**
 * The settings store of the app. The same interface stands in the core module, where StorageImpl
 * implements it; this name points at that one.
 */
typealias SettingsRepository = ru.jaltatec.core.repository.SettingsRepository
