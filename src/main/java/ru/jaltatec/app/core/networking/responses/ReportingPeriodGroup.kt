/*
 * Holds a serializable group of reporting periods and picks one of them: the period flagged
 * current, else the first, or the first whose inclusive date range holds a given date.
 */
package ru.jaltatec.app.core.networking.responses

import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
class ReportingPeriodGroup(
    val id: Long? = null,
    val periods: List<Period>? = null
) : java.io.Serializable {

    override fun equals(other: Any?): Boolean {
        if (other !is ReportingPeriodGroup) return false
        return other.id == id && other.periods == periods
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (periods?.hashCode() ?: 0)
        return result
    }

    val currentPeriod: Period?
        get() = periods?.firstOrNull { it.current == true }

    val currentOrFirstExistsPeriod: Period?
        get() = currentPeriod ?: periods?.getOrNull(0)

    fun getContainedPeriod(date: LocalDate?): Period? {
        // A null date or null list gives null, and with overlapping ranges the earliest listed
        // period wins.
        return if (date == null) null else
            periods?.firstOrNull { date >= it.dateStart && date <= it.dateFinish }
    }
}
