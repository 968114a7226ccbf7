/*
 * Serializable pair of nullable name and sex strings, with no default values.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Inviter(
    val name: String?,
    val sex: String?
)
