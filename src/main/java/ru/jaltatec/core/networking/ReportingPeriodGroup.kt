/*
 * Holds an id and a list of periods, and finds the current period, the first period or the period
 * covering a date; every lookup returns null when periods is null.
 */
package ru.jaltatec.core.networking

import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
class ReportingPeriodGroup(
	val id: Long? = null,
	val periods: List<Period>? = null
) : java.io.Serializable {

	val currentPeriod: Period?
		get() = periods?.find { it.current == true }

	/**
	 * Uses index 0 when no period has current set to true; an empty list gives null.
	 */
	val currentOrFirstExistsPeriod: Period?
		get() = currentPeriod ?: periods?.getOrNull(0)

	/**
	 * Both bounds are inclusive, and the first match in list order wins.
	 */
	fun getContainedPeriod(date: LocalDate?): Period? {
		return if (date == null) null else periods
			?.find { date >= it.dateStart && date <= it.dateFinish }
	}

	override fun equals(other: Any?): Boolean {
		return other is ReportingPeriodGroup && other.id == id && other.periods == periods
	}

	override fun hashCode(): Int {
		return (id?.hashCode() ?: 0) * 31 + (periods?.hashCode() ?: 0)
	}
}
