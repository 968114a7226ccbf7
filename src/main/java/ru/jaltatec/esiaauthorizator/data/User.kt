/*
 * Models a user profile with an optional school and its work types, serializable through both
 * kotlinx.serialization and Java serialization, and shown as a linked-user item through its view
 * type.
 */
package ru.jaltatec.esiaauthorizator.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val avatarUrl: String? = null,
    val userId: Long? = null,
    val school: School? = null,
) : java.io.Serializable, BaseItem {

    companion object {
        const val SERIALIZABLE_NAME = "User"
    }

    // Missing name parts are templated as "null" and then stripped out
    fun getFullName(delimiter: String): CharSequence =
        "$firstName$delimiter$middleName$delimiter$lastName".replace("null", "")

    /**
     * Takes the first letter of each non-empty name part, e.g. "Anna", "Petrova" with "." gives
     * "A.P"; with no first name the result begins with the delimiter, ".P".
     */
    fun getInitials(delimiter: String) = buildString {
        if (!firstName.isNullOrEmpty()) append(firstName[0])
        if (!lastName.isNullOrEmpty()) append("$delimiter${lastName[0]}")
    }

    /**
     * Decoding fails when avatarUrl is absent, as it has no default; the name is read from the
     * "SchoolName" key.
     */
    @Serializable
    data class School(
        var id: Long? = null,
        @SerialName("SchoolName") var name: String? = null,
        var type: String? = null,
        var avatarUrl: String?,
        var workTypes: List<WorkType>? = null,
    ) : java.io.Serializable {

        companion object {
            const val SERIALIZABLE_NAME = "school"
        }
    }

    @Serializable
    data class WorkType(
        val id: Long?,
        val isImportant: Boolean?,
        val name: String?,
        val shortName: String?,
        val type: String?,
    ) : java.io.Serializable

    override val viewType get() = BaseItem.ViewType.LinkedUser
}
