/*
 * Formats a nullable OffsetDateTime with a pattern after shifting it to the given zone; the text
 * is localized with the app-wide AppCompat locale when one is set, otherwise with the
 * constructor's language tag.
 */
package ru.jaltatec.core.utils

import androidx.appcompat.app.AppCompatDelegate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Класс, выполняющий преобразование в строку из [OffsetDateTime] с учётом локализации
 *
 * @param languageTag BCP47 language tag
 */
class DateFormatter(
  private val languageTag: String
) : IDateFormatter {

  override fun format(date: OffsetDateTime?, pattern: String, zoneId: ZoneId): String? {
    if (date == null) return null
    val formatter = getLocalizedFormatter(pattern)
    return date.atZoneSameInstant(zoneId).format(formatter)
  }

  private fun getLocalizedFormatter(pattern: String): DateTimeFormatter {
    return DateTimeFormatter.ofPattern(pattern, getLocale())
  }

  private fun getLocale(): Locale {
    val locale = Locale.forLanguageTag(languageTag)
    // Index 0 of the application locale list is null when no app-wide locale is set, so the tag
    // locale applies.
    val localeLegacy = AppCompatDelegate.getApplicationLocales()[0]
    return localeLegacy ?: locale
  }
}
