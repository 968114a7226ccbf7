package ru.jaltatec.core.utils

/**
 * Провайдер конфигурации приложения
 */
interface AppConfigProvider {

    /**
     * Debug - true, Release - false
     */
    val isDebug: Boolean

    /**
     * языковой тег по умолчанию
     */
    val defaultLanguageCode: String

    /**
     * апи ключ для реста
     */
    val apiKey: String

    /**
     * сикрет ключ для реста
     */
    val apiSecret: String
}
