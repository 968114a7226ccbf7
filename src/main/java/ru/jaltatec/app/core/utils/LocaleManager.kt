/*
 * Applies an app language to a Context and persists language changes through LanguageRepository.
 * setLocale reuses the stored code and falls back to Russian when the repository returns null.
 * setNewLocale saves the given code first and then applies it. Both return the Context that
 * callers should use afterwards, because on API 17 and above a new configuration context carries
 * the locale instead of the original.
 */
package ru.jaltatec.app.core.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build

import java.util.Locale

import ru.jaltatec.app.core.storage.LanguageRepository

class LocaleManager(
    private val languageRepository: LanguageRepository
) {

    fun setLocale(context: Context): Context {
        return updateResources(context, getLanguage())
    }

    fun setNewLocale(context: Context, language: String): Context {
        persistLanguage(language)
        return updateResources(context, language)
    }

    private fun getLanguage(): String =
        languageRepository.getLanguage() ?: LANGUAGE_RUSSIAN

    private fun persistLanguage(language: String) {
        languageRepository.setLanguage(language)
    }

    private fun updateResources(context: Context, language: String): Context {
        var context = context

        val locale = Locale(language)
        // This sets the JVM-wide default locale, so locale-sensitive formatting anywhere in the
        // process follows the chosen language.
        Locale.setDefault(locale)

        val res: Resources = context.resources
        // The copy keeps the live resource configuration untouched on the API 17+ path, where only
        // the returned context sees the change.
        val config = Configuration(res.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
            context = context.createConfigurationContext(config)
        } else {
            config.locale = locale
            res.updateConfiguration(config, res.displayMetrics)
        }
        return context
    }

    companion object {
        val LANGUAGE_RUSSIAN = "ru"
        val LANGUAGE_KAZAKH = "kk"
        val LANGUAGE_KEY = "language_key"
    }

}
