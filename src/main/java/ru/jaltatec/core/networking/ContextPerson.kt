/*
 * Holds one person's profile as parsed from JSON: name parts, ids, avatar, school, group and
 * reporting period. It also derives display strings from it. Being java.io.Serializable as well,
 * the whole object can be stored or passed as one value. Equality and hashing use only personId,
 * school, avatar, group and reporting period, so they stay consistent with each other.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import ru.jaltatec.core.networking.gradesBySubjectScreen.StudyYearsControl
import ru.jaltatec.core.networking.models.School

@Serializable
data class ContextPerson(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val personId: Long? = null,
    val userId: Long? = null,
    @JsonNames(names = [
        "avatarUrl",
        "imageUrl"
    ])
    var avatarUrl: String? = null,
    val school: School? = null,
    val group: Group? = null,
    val sex: String? = null,
    val reportingPeriodGroup: ReportingPeriodGroup? = null,
    val schoolId: Long? = null,
    val studyYearsControl: StudyYearsControl? = null
) : java.io.Serializable {

    companion object {
        const val SERIALIZABLE_NAME = "ContextPerson"
    }

    /**
     * Nulls are not filtered here, so firstName "Anna" with lastName null gives "Anna null".
     */
    val displayName: String
        get() = "$firstName $lastName"

    /**
     * Null parts are dropped before joining: "Anna", null, "Petrova" gives "Anna Petrova", and all
     * nulls give an empty string.
     */
    val fullName: String
        get() = listOfNotNull(firstName, middleName, lastName).joinToString(" ")

    /**
     * Takes at most one character from each name, so "Anna" and "Petrova" give "AP".
     */
    val initials: String
        get() = buildString {
            // getOrNull(0) makes an empty or null name add nothing rather than throw.
            firstName?.getOrNull(0)?.let { append(it) }
            lastName?.getOrNull(0)?.let { append(it) }
        }

    // Two persons are the same context when person, school, avatar, reporting period and group match
    override fun equals(other: Any?): Boolean {
        // Names, userId, sex, schoolId and studyYearsControl play no part, so profiles differing
        // only in those compare equal.
        return other is ContextPerson
                && this.personId == other.personId
                && this.school?.id == other.school?.id
                && this.avatarUrl == other.avatarUrl
                && this.reportingPeriodGroup == other.reportingPeriodGroup
                && this.group == other.group
                && this.school == other.school
    }

    fun hasReportingPeriod(): Boolean {
        return reportingPeriodGroup != null
    }

    override fun hashCode(): Int {
        // Hashes only the fields that equality looks at. A null field hashes to 0 through
        // Kotlin's nullable hashCode, so no field needs a null check.
        var result = personId.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + school.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + reportingPeriodGroup.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextPerson(firstName=$firstName, middleName=$middleName, lastName=$lastName, personId=$personId, userId=$userId, avatarUrl=$avatarUrl, school=$school, group=$group, sex=$sex, reportingPeriodGroup=$reportingPeriodGroup, schoolId=$schoolId, studyYearsControl=$studyYearsControl)"
    }

    enum class Sex {
        Male,
        Female
    }

}
