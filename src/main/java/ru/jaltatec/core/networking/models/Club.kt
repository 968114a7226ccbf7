/*
 * Serializable model holding a club's id and name, both nullable.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Club(
    val id: Long?,
    val name: String?,
)
