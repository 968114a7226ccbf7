/*
 * Optional period name, serializable by both kotlinx.serialization and java.io.Serializable.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable

@Serializable
data class Period(
    val periodName: String? = null
): java.io.Serializable
