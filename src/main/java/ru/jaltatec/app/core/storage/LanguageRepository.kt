/*
 * Reads and writes a persisted language code, returning null when none is available.
 */
package ru.jaltatec.app.core.storage

interface LanguageRepository {
    fun getLanguage(): String?
    fun setLanguage(language: String)
}
