/*
 * Serializable person holding an optional avatar URL and name parts.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class ContextPerson(
    val avatarUrl: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null
) {
    /**
     * First letters of firstName then lastName, skipping null or empty names; for example, Anna
     * and Petrova give AP, and middleName is never used.
     */
    val initials: String
        get() = buildString {
            firstName?.getOrNull(0)?.let { append(it) }
            lastName?.getOrNull(0)?.let { append(it) }
        }
}
