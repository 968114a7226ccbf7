package ru.jaltatec.core.utils

import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Класс, выполняющий преобразование в строку из [OffsetDateTime] с учётом локализации
 */
interface IDateFormatter {

  fun format(date: OffsetDateTime?, pattern: String, zoneId: ZoneId = ZoneId.systemDefault()): String?

  companion object {
    const val SHORT_DATE = "d MMM"

    // The app locale from AppCompatDelegate still takes precedence over this fixed tag.
    val STUB = DateFormatter("ru-RU")
  }
}
