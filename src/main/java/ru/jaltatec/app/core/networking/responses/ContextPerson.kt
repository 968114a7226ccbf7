/*
 * Holds a person's profile from the network layer, usable with both kotlinx.serialization and Java
 * serialization, with every field optional and defaulting to null. Equality and hashing cover only
 * some fields, and the helper methods build name strings from the parts that are present.
 */
package ru.jaltatec.app.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.School

@Serializable
data class ContextPerson(
	val firstName: String? = null,
	val middleName: String? = null,
	val lastName: String? = null,
	val personId: Long? = null,
	val userId: Long? = null,
	var avatarUrl: String? = null,
	val school: School? = null,
	val group: Group? = null,
	val sex: String? = null,
	val reportingPeriodGroup: ReportingPeriodGroup? = null,
	val schoolId: Long? = null,
) : java.io.Serializable {

	companion object {
		const val SERIALIZABLE_NAME = "ContextPerson"
	}

	// Equality only looks at the person id, school, avatar, reporting period group and group
	override fun equals(other: Any?): Boolean {
		if (other !is ContextPerson) return false
		return (personId == other.personId
			&& school?.id == other.school?.id
			&& avatarUrl == other.avatarUrl
			&& reportingPeriodGroup == other.reportingPeriodGroup
			&& group == other.group
			&& school == other.school)
	}

	// Hashes only the fields that equality looks at
	override fun hashCode(): Int {
		var result = personId?.hashCode() ?: 0
		result = 31 * result + (avatarUrl?.hashCode() ?: 0)
		result = 31 * result + (school?.hashCode() ?: 0)
		result = 31 * result + (group?.hashCode() ?: 0)
		result = 31 * result + (reportingPeriodGroup?.hashCode() ?: 0)
		return result
	}

	/**
	 * A null name part appears as the text "null", so firstName "Anna" with a null lastName gives
	 * "Anna null".
	 */
	fun getDisplayName() = "$firstName $lastName"
	fun getFullName() = "$firstName $middleName $lastName"
	fun hasReportingPeriod() = reportingPeriodGroup != null

	fun getInitials(): String {
		val result: StringBuilder = StringBuilder()
		// getOrNull skips null or empty names, so "Anna" and "Ivanova" give "AI", while an empty
		// firstName gives just "I".
		firstName?.getOrNull(0)?.let { result.append(it) }
		lastName?.getOrNull(0)?.let { result.append(it) }
		return result.toString()
	}

	enum class Sex {
		Male,
		Female,
	}
}
