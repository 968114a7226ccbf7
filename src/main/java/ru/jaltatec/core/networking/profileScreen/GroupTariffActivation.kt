/*
 * Holds a nullable list of activation codes, serializable through both kotlinx and Java
 * serialization.
 */
package ru.jaltatec.core.networking.profileScreen

import kotlinx.serialization.Serializable

@Serializable
data class GroupTariffActivation(
    val codes: List<ActivationCode>?,
): java.io.Serializable
