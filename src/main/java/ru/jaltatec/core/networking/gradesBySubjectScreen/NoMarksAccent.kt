/*
 * Serializable holder of one optional text, which stays null when the key is absent.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class NoMarksAccent(
    val text: String? = null,
)
