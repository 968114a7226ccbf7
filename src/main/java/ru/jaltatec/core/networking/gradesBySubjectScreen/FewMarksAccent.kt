/*
 * Serializable accent carrying one optional text, null when the field is missing.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class FewMarksAccent(
    val text: String? = null
)
