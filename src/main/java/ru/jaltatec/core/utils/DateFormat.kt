package ru.jaltatec.core.utils

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.concurrent.TimeUnit

@Deprecated("use DateFormatter(private val locale: String) instead")
object DateFormat {

    const val FORMAT_HHMM = "HH:mm"

    /**
     * Both calendars are shared by every method here; each call overwrites their time before
     * reading them.
     */
    private val calendarInstance: Calendar = Calendar.getInstance()
    private val calendarCompare: Calendar = Calendar.getInstance()
    private val oneDay: Long = TimeUnit.DAYS.toMillis(1)

    @Deprecated("migrate to DateTime")
    private fun resetToMidnight(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMinimum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getActualMinimum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getActualMinimum(Calendar.SECOND)
        calendar[Calendar.MILLISECOND] = calendar.getActualMinimum(Calendar.MILLISECOND)
    }

    @Deprecated("migrate to DateTime")
    fun isToday(ts: Long): Boolean {
        // ts is in seconds; for example 1_700_000_000 s becomes 1_700_000_000_000 ms.
        val time = ts * 1000
        calendarInstance.timeInMillis = time
        calendarCompare.timeInMillis = System.currentTimeMillis()
        resetToMidnight(calendarCompare)
        val midnight = calendarCompare.timeInMillis
        // полночи: позавчера, вчера, сегодня, завтра, послезавтра
        val midnights = longArrayOf(
            midnight - 2 * oneDay,
            midnight - oneDay,
            midnight,
            midnight + oneDay,
            midnight + 2 * oneDay
        )
        // Today is the half-open range from today's midnight up to, but not including, tomorrow's
        // midnight.
        return midnights[2] <= time && time < midnights[3]
    }

    /**
     * @param offsetDateTime true, если дата из аргумента попадает в период с 00:00 до 24:00 текущего дня
     */
    fun isToday(offsetDateTime: OffsetDateTime?): Boolean {
        if (offsetDateTime == null) return false
        val currentDate = LocalDate.now()
        // The date is taken in the value's own offset and compared with today's date in the system
        // zone.
        return offsetDateTime.toLocalDate().isEqual(currentDate)
    }

    /**
     * @param dateTime1 true, если даты из аргументов приходятся на один и тот же день
     */
    fun isSameDay(dateTime1: OffsetDateTime?, dateTime2: OffsetDateTime?): Boolean {
        // If only one value is null, the comparison of a date with null also returns false.
        if (dateTime1 == null && dateTime2 == null) return false
        val firstDate = dateTime1?.toLocalDate()
        val secondDate = dateTime2?.toLocalDate()
        return firstDate == secondDate
    }

    @Deprecated("migrate to DateTime")
    fun isSameYear(timestamp: Long, other: Long): Boolean {
        // Unlike isToday and isYesterday, these arguments are already in milliseconds and are not
        // multiplied by 1000.
        calendarInstance.timeInMillis = timestamp
        calendarCompare.timeInMillis = other
        val year1 = calendarInstance[Calendar.YEAR]
        val year2 = calendarCompare[Calendar.YEAR]
        return year1 == year2
    }

    @Deprecated("migrate to DateTime")
    fun isYesterday(ts: Long): Boolean {
        val time = ts * 1000
        calendarInstance.timeInMillis = time
        calendarCompare.timeInMillis = System.currentTimeMillis()
        resetToMidnight(calendarCompare)
        val midnight = calendarCompare.timeInMillis
        // полночи: позавчера, вчера, сегодня, завтра, послезавтра
        val midnights = longArrayOf(
            midnight - 2 * oneDay,
            midnight - oneDay,
            midnight,
            midnight + oneDay,
            midnight + 2 * oneDay
        )
        // Yesterday is the half-open range from yesterday's midnight up to, but not including,
        // today's midnight.
        return midnights[1] <= time && time < midnights[2]
    }

    /**
     * @param offsetDateTime true, если аргумент попадает в интервал с 00:00 до 24:00 вчерашнего дня
     */
    fun isYesterday(offsetDateTime: OffsetDateTime): Boolean {
        val yesterday = LocalDate.now().minusDays(1)
        return offsetDateTime.toLocalDate().isEqual(yesterday)
    }

    /**
     * @return true, если с момента [createdDataTime] прошло [hours] или больше
     */
    fun leftHoursFromDate(createdDataTime: OffsetDateTime, hours: Int = 1): Boolean {
        val currentDateTime = OffsetDateTime.now()
        // HOURS.between truncates, so 1 h 59 min counts as 1 hour.
        return ChronoUnit.HOURS.between(createdDataTime, currentDateTime) >= hours
    }
}
