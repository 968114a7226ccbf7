/*
 * Code string plus active flag, serializable by both kotlinx.serialization and java.io.
 */
package ru.jaltatec.core.networking.profileScreen

import kotlinx.serialization.Serializable

@Serializable
data class ActivationCode(
    val value: String?,
    val isActive: Boolean?
) : java.io.Serializable
