/*
 * Turns server timestamps and java.time values into display text in the device's current locale
 * and answers day questions such as today, yesterday, same day and day bounds. Every Long
 * timestamp passes through toMillis, so these methods accept seconds or milliseconds alike. Long
 * values are placed in the device zone, while OffsetDateTime values keep their own offset. A null
 * input gives an empty string or false, not an exception.
 */
package ru.jaltatec.app.core.utils

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting of the app's screens. Timestamps from the server are in seconds; values too large
 * for seconds are taken as milliseconds. A date with an offset keeps the server's offset: a school
 * day is the date the server gives, wherever the device is.
 */
object DateFormat {
    const val FORMAT_HHMM = "HH:mm"
    const val HUMAN_FORMAT_1 = "d MMMM, HH:mm"
    const val HUMAN_FORMAT_2 = "d MMMM yyyy"
    const val HUMAN_FORMAT_3 = "d MMM"
    const val HUMAN_FORMAT_4 = "dd.MM.yyyy"
    const val HUMAN_FORMAT_5 = "EEEE, d MMMM"
    const val HUMAN_FORMAT_6 = "d MMMM yyyy, HH:mm"

    /**
     * As seconds this is about 3,170 years after the epoch, and as milliseconds it falls in 1973,
     * so any magnitude up to it is read as seconds. For example, 1,700,000,000 becomes
     * 1,700,000,000,000 ms, while 1,700,000,000,000 stays as it is.
     */
    private const val MILLIS_THRESHOLD = 100_000_000_000L

    private val locale: Locale
        get() = Locale.getDefault()

    /**
     * The range is inclusive at both ends and covers negative values too.
     */
    private fun toMillis(timestamp: Long): Long =
        if (timestamp in -MILLIS_THRESHOLD..MILLIS_THRESHOLD) timestamp * 1000 else timestamp

    private fun toLocalDate(timestamp: Long): LocalDate =
        Instant.ofEpochMilli(toMillis(timestamp)).atZone(ZoneId.systemDefault()).toLocalDate()

    fun dateFromTimestamp(timestamp: Long?, template: String): String {
        if (timestamp == null) return ""
        // A new SimpleDateFormat is made on every call because that class is not thread-safe.
        return SimpleDateFormat(template, locale).format(Date(toMillis(timestamp)))
    }

    fun format(timestamp: Long?, pattern: String): String = dateFromTimestamp(timestamp, pattern)

    fun format(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, locale).format(it) } ?: ""

    fun format(calendar: Calendar?, pattern: String): String = format(calendar?.time, pattern)

    fun format(date: TemporalAccessor?, pattern: String, zone: ZoneId? = null): String {
        if (date == null) return ""
        var formatter = DateTimeFormatter.ofPattern(pattern, locale)
        // With a zone, values that carry an instant are moved to it, and a LocalDateTime is first
        // read as device-local time; without a zone, the value is formatted as it stands.
        val value = when {
            zone != null && date is OffsetDateTime -> date.atZoneSameInstant(zone)
            zone != null && date is ZonedDateTime -> date.withZoneSameInstant(zone)
            zone != null && date is LocalDateTime -> date.atZone(ZoneId.systemDefault()).withZoneSameInstant(zone)
            else -> date
        }
        // The zone override also lets an Instant be formatted with date and time fields. Without
        // it, a pattern asking for fields the value lacks, such as HH:mm on a LocalDate, throws.
        if (zone != null) formatter = formatter.withZone(zone)
        return formatter.format(value)
    }

    fun formatOrElse(date: TemporalAccessor?, pattern: String, orElse: String = ""): String =
        if (date == null) orElse else format(date, pattern)

    fun formatOrElse(timestamp: Long?, pattern: String, orElse: String = ""): String =
        if (timestamp == null) orElse else dateFromTimestamp(timestamp, pattern)

    fun isToday(timestamp: Long?): Boolean =
        timestamp != null && toLocalDate(timestamp) == LocalDate.now()

    /**
     * Compares the value's own offset date against the device's today.
     */
    fun isToday(date: OffsetDateTime?): Boolean =
        date != null && date.toLocalDate() == LocalDate.now()

    fun isYesterday(timestamp: Long?): Boolean =
        timestamp != null && toLocalDate(timestamp) == LocalDate.now().minusDays(1)

    fun isYesterday(date: OffsetDateTime?): Boolean =
        date != null && date.toLocalDate() == LocalDate.now().minusDays(1)

    fun isSameDay(first: Long?, second: Long?): Boolean =
        first != null && second != null && toLocalDate(first) == toLocalDate(second)

    fun isSameDay(first: OffsetDateTime?, second: OffsetDateTime?): Boolean =
        first != null && second != null && first.toLocalDate() == second.toLocalDate()

    fun dayOfYear(timestamp: Long): Int = toLocalDate(timestamp).dayOfYear

    /**
     * The start of the timestamp's day, in the same unit as the timestamp.
     */
    fun dayStart(timestamp: Long): Long {
        val start = toLocalDate(timestamp).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // A timestamp that toMillis leaves unchanged is taken as milliseconds. For example,
        // dayStart(1,700,000,000) is treated as seconds, so the millisecond start is divided by
        // 1000.
        return if (toMillis(timestamp) == timestamp) start else start / 1000
    }

    /**
     * The last moment of the timestamp's day, in the same unit as the timestamp.
     */
    fun dayEnd(timestamp: Long): Long {
        // The next day's start minus 1 ms; in seconds, the division yields the day's last whole
        // second, ending in :59.
        val end = toLocalDate(timestamp).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1
        return if (toMillis(timestamp) == timestamp) end else end / 1000
    }

    /**
     * with(DayOfWeek) stays inside the ISO week, Monday to Sunday, whatever the locale's first day
     * of the week.
     */
    fun weekStart(date: LocalDate, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern, locale).format(date.with(DayOfWeek.MONDAY))

    fun weekEnd(date: LocalDate, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern, locale).format(date.with(DayOfWeek.SUNDAY))

    /**
     * Parses an ISO date or date-time text into seconds since the epoch; null when it does not parse.
     */
    fun stringToTime(text: String?): Long? {
        if (text.isNullOrBlank()) return null
        // The formats are tried in order: text with an offset keeps that offset, while a local
        // date-time is read as UTC and a bare date as midnight UTC, not in the device zone.
        return runCatching { OffsetDateTime.parse(text).toEpochSecond() }.getOrNull()
            ?: runCatching { LocalDateTime.parse(text).toEpochSecond(ZoneOffset.UTC) }.getOrNull()
            ?: runCatching { LocalDate.parse(text).atStartOfDay().toEpochSecond(ZoneOffset.UTC) }.getOrNull()
    }
}
