/*
 * Carries a person's id with an optional name and image, serializable by both
 * kotlinx.serialization and Java.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.PersonImage

/**
 * Only id is required; the name and image fields default to null when absent.
 */
@Serializable
data class ContextPersonRenewal (
    val id: Long,
    val firstName: String? = null,
    val lastName: String? = null,
    val personImage: PersonImage? = null
) : java.io.Serializable {
}
